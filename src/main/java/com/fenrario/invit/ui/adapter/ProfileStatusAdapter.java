/*
 * Binds a list of invitations into a scrolling list, with a header row at position 0, one row per
 * invitation at positions 1 to n, and a footer row at n + 1. getItemViewType maps each position to
 * one of the three type constants, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Each invitation row shows its content as a web page, an image or a
 * video preview, chosen by its file type, and passes taps to the listener. The footer shows a
 * spinner or a retry prompt from the isLoading and isError flags. setLoading and setError only
 * store those flags, so the footer changes only when it is bound again.
 */
package com.fenrario.invit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.InvitationModel;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.util.ArrayList;

public class ProfileStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as given, not copied, so items the caller adds to or removes from this list show up
     * in getItemCount and in binding; rows still need a notify call to redraw.
     */
    private ArrayList<InvitationModel> models;
    /**
     * Read only when the footer is bound; see setLoading and setError.
     */
    private boolean isLoading = false;
    private boolean isError = false;
    private InfinityAdapterListener listener;
    private static final String TAG = "ProfileStatusAdapter";

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder, so the two methods must agree
     * on these values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public ProfileStatusAdapter(ArrayList<InvitationModel> models,
                                Context context, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class; onBindViewHolder later tells them
        // apart with instanceof checks.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_timeline, parent, false);
            return new TimelineViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            // The header is inflated from the adapter's stored context, while item and footer rows
            // use the parent's context.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(view);
        }

        // Reached only for a view type other than the three constants, and getItemViewType never
        // returns one.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimelineViewHolder) {

            final TimelineViewHolder holderView = (TimelineViewHolder) holder;
            // Subtracts one because the header takes position 0: position 1 binds models.get(0)
            // and position 3 binds models.get(2).
            final InvitationModel model = models.get(position - 1);

            // set image
            setImage(holderView.ivUser, model.getImage());

            // show invitation
            switch (model.getFileType()) {
                // Each case sets all four content views, because a recycled holder keeps the
                // visibility from its last bind; a file type matching no case changes none of
                // them.
                case "cards":
                    holderView.webView.setVisibility(View.VISIBLE);
                    holderView.ivContent.setVisibility(View.GONE);
                    holderView.vdContent.setVisibility(View.GONE);
                    holderView.layoutVideo.setVisibility(View.GONE);
                    // Cards are rendered as a web page built from the invitation's fields; see
                    // setWebView.
                    setWebView(holderView, model);
                    break;
                case "images":
                    holderView.webView.setVisibility(View.GONE);
                    holderView.ivContent.setVisibility(View.VISIBLE);
                    holderView.vdContent.setVisibility(View.GONE);
                    holderView.layoutVideo.setVisibility(View.GONE);
                    setImage(holderView.ivContent, model.getFileName());
                    break;
                case "videos":
                    holderView.webView.setVisibility(View.GONE);
                    holderView.ivContent.setVisibility(View.GONE);
                    holderView.vdContent.setVisibility(View.VISIBLE);
                    holderView.layoutVideo.setVisibility(View.VISIBLE);
                    // Video rows show only a still preview image in vdContent; any Throwable while
                    // starting that load is printed and reported through Utils.showMessage, and
                    // the bind goes on.
                    try {
                        setImage(holderView.vdContent, model.getImagePreview());
                    } catch (Throwable t) {
                        t.printStackTrace();
                        Utils.showMessage(context.getApplicationContext(), "error show video");
                    }

                    break;
            }

            // set model to view
            holderView.tvUserName.setText(model.getName());
            // Prefixes the elapsed time with the ic_clock string and a space.
            holderView.tvTime.setText(new StringBuilder(context.getResources()
                    .getString(R.string.ic_clock) + " " + model.getTimeElapse()));
            holderView.tvTitle.setText(model.getTitle());
            holderView.dateStartDisplay.setText(model.getDateStartDisplay());
            // A null end time is shown as the R.string.finish text, so a start of 19:00 with no
            // end gives "19:00 - " followed by that text.
            holderView.timeStartEnd.setText(new StringBuilder(model.getTimeStart() + " - " + (model.getTimeEnd() == null ? context.getResources().getString(R.string.finish) : model.getTimeEnd())));
            holderView.tvVenue.setText(model.getVenue());

            // Both buttons are hidden on every bind in this list.
            holderView.btnResponse.setVisibility(View.GONE);
            holderView.btnRequest.setVisibility(View.GONE);
            holderView.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);

            // set listener
            holderView.layout.setOnClickListener(view -> listener.onSelected(model));
            // Taps on the row layout and on webViewCover both call onSelected with the same model.
            holderView.webViewCover.setOnClickListener(view -> listener.onSelected(model));

        } else if (holder instanceof ProgressViewHolder) {
            final ProgressViewHolder holderView = (ProgressViewHolder) holder;

            // The two flags are read independently, so the spinner and the retry text can both be
            // visible at once.
            if (isLoading) {
                holderView.progressBar.setVisibility(View.VISIBLE);
                holderView.progressBar.setIndeterminate(true);
            } else {
                holderView.progressBar.setVisibility(View.GONE);
            }

            if (isError) {
                holderView.tvLoad.setVisibility(View.VISIBLE);
                holderView.layout.setOnClickListener(view -> listener.onTryLoad());
            } else {
                holderView.tvLoad.setVisibility(View.GONE);
                // Clearing the listener stops a recycled footer from still calling onTryLoad after
                // the error flag is reset.
                holderView.layout.setOnClickListener(null);
            }
        }
    }

    /**
     * Enables JavaScript and fits the page to the view width through wide viewport, overview mode
     * and initial scale 1. It then loads a card URL whose query string carries the card id, title,
     * time, venue and the invitation id.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(TimelineViewHolder holderView, InvitationModel model) {
        holderView.webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = holderView.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        holderView.webView.setInitialScale(1);
        holderView.webView.buildDrawingCache();
        // One client instance is shared by all rows; once a client is set, page navigation stays
        // inside this WebView.
        holderView.webView.setWebViewClient(webViewClient);
        String title = model.getTitle();
        // Builds "start - end<br>date". A null end time becomes a fixed label. If the start date
        // fails to parse, time holds only the start and end times.
        String time = model.getTimeStart() + " - " + (model.getTimeEnd() == null ? "Selesai" : model.getTimeEnd());
        try {
            time += "<br>" + Utils.displayDate(model.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String venue = model.getVenue();
        // Each value goes through Uri.encode before it is appended, so spaces and '&' in a title
        // or venue cannot split the query; a card id of 7 gives "...show?id=7".
        String webURl = "http://apiv2.cards.example" + "/card/show?id=" + Uri.encode(String.valueOf(model.getCardId()));
        webURl += "&title=" + Uri.encode(title);
        webURl += "&time=" + Uri.encode(time);
        webURl += "&venue=" + Uri.encode(venue);
        // Always the literal false, appended as "&download=false".
        webURl += "&download=" + false;
        webURl += "&invitation_id=" + Uri.encode(String.valueOf(model.getId()));
        holderView.webView.loadUrl(webURl);
    }

    /**
     * Adds no behaviour of its own: onPageStarted only calls super, and onPageFinished is empty.
     */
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
     * Loads an image URL into the view with a center crop, and shows the placeholder on failure.
     * Returning false from onResourceReady leaves Glide's normal handling in place, and returning
     * true from onException keeps the placeholder shown.
     */
    private void setImage(final ImageView view, String image) {
        Glide
            .with(context)
            .load(image)
            .centerCrop()
            .listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                    view.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    return true;
                }

                @Override
                public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                    return false;
                }
            })
            .into(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 models the count is 5: position 0 is the header, position 4 is the footer, and
        // positions 1 to 3 are items.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        // The footer sits one past the last item, because the header shifts every item down by
        // one.
        return position == models.size() + 1;
    }

    /**
     * Only stores the flag; the caller must notify the footer position for the change to show.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer, so an empty list still gives a count of 2.
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
