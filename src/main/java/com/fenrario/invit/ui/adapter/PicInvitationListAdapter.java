/*
 * Drives a RecyclerView of invitations laid out as one header row, one row per model and one
 * footer row. Rows of image type show a cropped picture, card rows load a web page built from the
 * invitation's title, time and venue, and video rows only switch visibilities. The footer reflects
 * the isLoading and isError flags that the caller sets, offering a retry tap through the
 * InfinityAdapterListener when in error. Taps on any invitation row report its model to the same
 * listener.
 */
package com.fenrario.invit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.PicInvitationListModel;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

public class PicInvitationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PicInvitationListAdapter";
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private ArrayList<PicInvitationListModel> models;
    private Context context;
    private InfinityAdapterListener listener;
    /**
     * Footer state; the setters below only store these, so the footer shows a change only when it
     * is next bound, and callers need to notify the adapter after setting them.
     */
    private boolean isLoading = false;
    private boolean isError = false;
    
    public PicInvitationListAdapter(ArrayList<PicInvitationListModel> models, Context context, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder, which onBindViewHolder then tells
        // apart with instanceof.
        if (viewType == TYPE_ITEM) {
            Log.d(TAG, "item");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_invitation, parent, false);
            return new PicInvitationListViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(view);
        }
        // Not reached for positions in range, because getItemViewType only returns the three types
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicInvitationListViewHolder) {
            Log.d(TAG, "position : card " + position + " model size :: " + models.size());
            PicInvitationListViewHolder viewHolder = (PicInvitationListViewHolder) holder;
            // position 0 is the header, so items start at index position - 1
            PicInvitationListModel model = models.get(position - 1);
            // Each known type sets all four content views; a type matching no case leaves them as
            // a recycled holder last had them, and a null file type throws NullPointerException at
            // the switch.
            switch (model.getFileType()) {
                case "images" :
                    viewHolder.webView.setVisibility(View.GONE);
                    viewHolder.ivContent.setVisibility(View.VISIBLE);
                    viewHolder.vdContent.setVisibility(View.GONE);
                    viewHolder.layoutVideo.setVisibility(View.GONE);
                    // Images load centre-cropped through setImage, which falls back to the
                    // placeholder on failure.
                    setImage(viewHolder.ivContent, model.getInvitationImage(), new ArrayList<Integer>(Arrays.asList(1200, 800)));
                    break;
                case "videos" :
                    viewHolder.webView.setVisibility(View.GONE);
                    viewHolder.ivContent.setVisibility(View.GONE);
                    viewHolder.vdContent.setVisibility(View.VISIBLE);
                    viewHolder.layoutVideo.setVisibility(View.VISIBLE);
                    break;
                case "cards" :
                    viewHolder.webView.setVisibility(View.VISIBLE);
                    viewHolder.ivContent.setVisibility(View.GONE);
                    viewHolder.vdContent.setVisibility(View.GONE);
                    viewHolder.layoutVideo.setVisibility(View.GONE);
                    // Card rows load their content as a web page rather than an image.
                    setWebView(viewHolder, model);
                    break;
            }

            // If displayDate throws ParseException, the date is cleared and the other lines still
            // run.
            viewHolder.tvTitle.setText(model.getTitle());
            try {
                viewHolder.dateStartDisplay.setText(Utils.displayDate(model.getDateStart()));
            } catch (ParseException e) {
                viewHolder.dateStartDisplay.setText("");
                e.printStackTrace();
            }
            // A null end time shows the finish label, as "Selesai" does in setWebView.
            viewHolder.timeStartEnd.setText(model.getTimeStart() + " - " + (model.getTimeEnd() == null ? context.getResources().getString(R.string.finish) : model.getTimeEnd()));
            viewHolder.tvVenue.setText(model.getVenue());
            // The whole card, the web view and the handle all report the same model, so a tap
            // anywhere on the row selects it.
            viewHolder.layout.setOnClickListener(v -> listener.onSelected(model));
            viewHolder.webView.setOnClickListener(v -> listener.onSelected(model));
            viewHolder.layoutHandle.setOnClickListener(v -> listener.onSelected(model));
        } else if (holder instanceof ProgressViewHolder) {
            android.util.Log.d(TAG, "onBindViewHolder: progress");
            ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
            // The spinner shows only while a page load is under way.
            if (isLoading) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setIndeterminate(true);
            } else {
                viewHolder.progressBar.setVisibility(View.GONE);
            }
            // In error the footer shows the load text and a tap asks the listener to retry;
            // otherwise the listener is removed so a recycled footer does not keep a stale retry
            // action.
            if (isError) {
                viewHolder.tvLoad.setVisibility(View.VISIBLE);
                viewHolder.layout.setOnClickListener(v -> listener.onTryLoad());
            } else {
                viewHolder.tvLoad.setVisibility(View.GONE);
                viewHolder.layout.setOnClickListener(null);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(PicInvitationListViewHolder webView, PicInvitationListModel model) {
        webView.webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.webView.getSettings();
        // The card page is loaded with JavaScript on.
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode sizes the page to the view's width, and an initial
        // scale of 1 starts it fully zoomed out.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.webView.setInitialScale(1);
        webView.webView.buildDrawingCache();
        // One WebViewClient is shared by every row, so links opened in a card stay inside that
        // WebView.
        webView.webView.setWebViewClient(webViewClient);
        String title = model.getTitle();

        // A missing end time shows "Selesai" instead. If date parsing fails, time holds only the
        // start and end times.
        String time = model.getTimeStart() + " - " +(model.getTimeEnd() == null ? "Selesai" : model.getTimeEnd());
        try {
            // The HTML line break puts the date on a second line under the time range in the
            // rendered card.
            time += "<br>" + Utils.displayDate(model.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String venue = model.getVenue();

        // Title, time and venue go through Uri.encode so spaces, ampersands and the line-break tag
        // stay inside their own parameter; for example the title "A & B" is sent as A%20%26%20B,
        // while the two ids are appended as they are.
        String webUrl = "https://api.eventcards.example/card/show";
        webUrl += "?id=" + model.getCardId();
        webUrl += "&title=" + Uri.encode(title);
        webUrl += "&time=" + Uri.encode(time);
        webUrl += "&venue=" + Uri.encode(venue);
        webUrl += "&download=false";
        webUrl += "&invitation_id=" + model.getId();

        webView.webView.loadUrl(webUrl);
    }
    /**
     * Returning true from onException marks the failure as handled, so Glide does not replace the
     * placeholder set here with its own failure drawable.
     */
    private void setImage(ImageView view, String uri, ArrayList<Integer> size) {
        Glide.with(context).load(uri).centerCrop().listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(view);
    }
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    /**
     * With three models the count is five: position 0 is the header, 1 to 3 are items (model
     * indices 0 to 2) and 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Footer sits just past the last model; with an empty list it is position 1, right after the
     * header.
     */
    public boolean isPositionFooter(int position) {
        return position == models.size() + 1;
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public void setError(boolean isError) { this.isError = isError; }
    
    @Override
    public int getItemCount() {
        // Two extra rows, the header and the footer, are always present, even when models is
        // empty.
        return models.size() + 2;
    }

}
