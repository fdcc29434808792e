/*
 * Feeds a RecyclerView with a timeline of invitation posts, framed by a fixed header row and a
 * loading footer row. getItemViewType maps adapter positions to the three row types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder shifts item positions down by
 * one to index models, then setContent fills the post: media by file type, optional lines, and
 * action buttons chosen by ownership, invitation and request state, which are hidden again once
 * the event has ended. The footer shows a spinner and a retry label driven by flags from the
 * chainable setters, and user actions go back through TimelineAction.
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

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.TimelineDataModel;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TimelineAdapter";
    /**
     * The header is always position 0 and the footer always the last position; items fill the
     * positions between them.
     */
    private static final int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;
    private ArrayList<TimelineDataModel> models;
    private Context context;
    private TimelineAction listener;

    /**
     * Read only when the footer is bound, so a change appears once that row is rebound.
     */
    private boolean isLoading = false;
    private boolean isError = false;

    /**
     * Callbacks to the host: onSelectedLayout for taps on a post or its card cover, with the
     * model's index in models; onSelected for the action buttons; and onTryLoad for taps on the
     * footer while it shows an error.
     */
    public interface TimelineAction {
        void onSelectedLayout(Object model, int position);
        void onSelected(Object model);
        void onTryLoad();
    }

    public TimelineAdapter(ArrayList<TimelineDataModel> models, Context context, TimelineAction listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields these three values, so the trailing null is not reached.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                .inflate(R.layout.item_timeline, parent, false);
            return new TimelineViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context)
                .inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders fall through without binding and show their layout as inflated.
        if(holder instanceof TimelineViewHolder) {
            TimelineViewHolder timelineViewHolder = (TimelineViewHolder) holder;
            // Shifts past the header: adapter position 1 is models index 0, so with three models,
            // positions 1 to 3 read indexes 0 to 2.
            position -= 1;
            setContent(timelineViewHolder, models.get(position), position);
        }else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            if (isLoading) {
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else {
                progressViewHolder.progressBar.setVisibility(View.GONE);
            }

            // Both branches set the click listener, so a recycled footer drops the retry handler
            // once the error clears.
            if (isError) {
                progressViewHolder.tvLoad.setVisibility(View.VISIBLE);
                progressViewHolder.layout.setOnClickListener((v) -> {
                    listener.onTryLoad();
                });
            } else {
                progressViewHolder.tvLoad.setVisibility(View.GONE);
                progressViewHolder.layout.setOnClickListener(null);
            }
        }
    }

    private void setContent(TimelineViewHolder holder, TimelineDataModel model, int position) {
        // The avatar is requested at 100 by 100 pixels, whatever the view size.
        Glide.with(context).load(model.getImage()).override(100, 100).into(holder.ivUser);

        // Each known file type sets all four media views, because holders are recycled and a post
        // of one kind may reuse a row that showed another.
        switch (model.getFileType()) {
            case "images":
                holder.webView.setVisibility(View.GONE);
                holder.ivContent.setVisibility(View.VISIBLE);
                holder.vdContent.setVisibility(View.GONE);
                holder.layoutVideo.setVisibility(View.GONE);
                Picasso.with(context).load(model.getFileName())
                    .error(context.getResources().getDrawable(R.drawable.placeholder))
                    .fit()
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.ivContent);
                break;
            case "videos":
                holder.webView.setVisibility(View.GONE);
                holder.ivContent.setVisibility(View.GONE);
                holder.vdContent.setVisibility(View.VISIBLE);
                holder.layoutVideo.setVisibility(View.VISIBLE);
                // Only the preview load is guarded; any throwable is printed and passed to
                // Utils.showMessage with the application context.
                try {
                    Picasso.with(context).load(model.getImagePreview())
                        .error(context.getResources().getDrawable(R.drawable.placeholder))
                        .fit()
                        .centerCrop()
                        .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                        .into(holder.vdContent);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Utils.showMessage(context.getApplicationContext(), "error show video");
                }
                break;
            case "cards":
                holder.webView.setVisibility(View.VISIBLE);
                holder.ivContent.setVisibility(View.GONE);
                holder.vdContent.setVisibility(View.GONE);
                holder.layoutVideo.setVisibility(View.GONE);
                setWebView(holder, model);
                break;
        }

        // Each optional line is shown or hidden on every bind by its model flag, so recycled rows
        // never keep stale visibility.
        holder.dateStartDisplay.setVisibility(model.isShowDate() ? View.VISIBLE : View.GONE);

        holder.timeStartEnd.setVisibility(model.isShowTime() ? View.VISIBLE : View.GONE);

        holder.tvVenue.setVisibility(model.isShowVenue() ? View.VISIBLE : View.GONE);

        holder.tvTime.setVisibility(model.isShowCreatedAt() ? View.VISIBLE : View.GONE);

        if (model.isPremium()) {
            holder.ivPremiumSign.setVisibility(View.VISIBLE);
        } else {
            holder.ivPremiumSign.setVisibility(View.GONE);
        }

        holder.tvUserName.setText(model.getName());
        holder.tvTime.setText(new StringBuilder(context.getResources().getString(R.string.ic_clock) + " " + model.getTimeElapse()));
        holder.tvTitle.setText(model.getTitle());
        holder.dateStartDisplay.setText(model.getDateStartDisplay());
        // A missing end time is replaced by the finish string, so a 19:00 start with no end reads
        // as 19:00, a dash, then that string.
        holder.timeStartEnd.setText(new StringBuilder(model.getTimeStart() + " - " + (model.getTimeEnd() == null ? context.getResources().getString(R.string.finish) : model.getTimeEnd())));
        holder.tvVenue.setText(model.getVenue());

        // Handlers are replaced on each bind and capture this model and its models index, not the
        // adapter position.
        holder.layout.setOnClickListener((v) -> { listener.onSelectedLayout(model, position); });
        holder.webViewCover.setOnClickListener((v) -> { listener.onSelectedLayout(model, position); });

        // Owners see no action buttons, and the early return also skips the end-date check below,
        // since nothing is left to hide.
        if (model.isOwner()) {
            holder.btnRequest.setVisibility(View.GONE);
            holder.btnResponse.setVisibility(View.GONE);
            holder.btnQrCode.setVisibility(View.GONE);
            holder.btnRequestStatus.setVisibility(View.GONE);
            return;
        } else {
            // Invitees who already answered get one button leading to onSelected; when
            // getBundleId() is 1 it carries the view label, otherwise the QR code label. Invitees
            // without an answer get only the response button.
            if (model.isInvite()) {
                holder.btnRequestStatus.setVisibility(View.GONE);
                if (model.hasResponse()) {
                    holder.btnRequest.setVisibility(View.GONE);
                    holder.btnResponse.setVisibility(View.GONE);
                    holder.btnQrCode.setVisibility(View.VISIBLE);

                    if (model.getBundleId() == 1 ) {
                        holder.btnQrCode.setText(context.getResources().getString(R.string.view));
                        holder.btnQrCode.setOnClickListener((v) -> { listener.onSelected(model); });
                    } else {
                        holder.btnQrCode.setText(context.getResources().getString(R.string.view_qr_code));
                        holder.btnQrCode.setOnClickListener((v) -> { listener.onSelected(model); });
                    }
                } else {
                    holder.btnRequest.setVisibility(View.GONE);
                    holder.btnResponse.setVisibility(View.VISIBLE);
                    holder.btnQrCode.setVisibility(View.GONE);
                    holder.btnResponse.setOnClickListener((v) -> { listener.onSelected(model); });
                }
            } else {
                // Non-invitees who already requested see their request status as the button text,
                // shown only when requests are enabled. Otherwise the request button appears under
                // the same rule.
                if (model.hasRequestResponse()) {
                    String requestStatus = model.getRequestStatus();
                    holder.btnRequestStatus.setVisibility(model.isEnableRequest()
                        ? View.VISIBLE : View.GONE);
                    holder.btnRequestStatus.setText(requestStatus);
                    holder.btnQrCode.setVisibility(View.GONE);
                    holder.btnRequest.setVisibility(View.GONE);
                    holder.btnResponse.setVisibility(View.GONE);
                    holder.btnRequestStatus.setOnClickListener((v) -> { listener.onSelected(model); });
                } else {
                    holder.btnResponse.setVisibility(View.GONE);
                    holder.btnRequestStatus.setVisibility(View.GONE);
                    holder.btnRequest.setVisibility(model.isEnableRequest() ? View.VISIBLE : View.GONE);
                    holder.btnQrCode.setVisibility(View.GONE);
                    holder.btnRequest.setOnClickListener((v) -> { listener.onSelected(model); });
                }
            }
        }

        // Date and time are parsed from one joined string with no separator, matching the concat
        // calls below. SimpleDateFormat is lenient by default, so 24:00 becomes 00:00 of the next
        // day.
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.ENGLISH);
        java.util.Date now = Calendar.getInstance().getTime();
        Date endDate = null;
        try {
            // One-time events, and events without dateEnd, end when their start day is over.
            // Otherwise the end is dateEnd plus timeEnd, or the end of the dateEnd day without timeEnd.
            if (model.isOneTime()) {
                endDate = dfDate.parse(model.getDateStart().concat("24:00"));
            } else if (model.getDateEnd() != null) {
                endDate = dfDate.parse(model.getDateEnd().concat(model.getTimeEnd() == null ? "24:00" : model.getTimeEnd()));
            } else {
                endDate = dfDate.parse(model.getDateStart().concat("24:00"));
            }

            // Past events lose only the request and response buttons; the QR code and request
            // status buttons set above stay as they are.
            if (endDate != null) {
                if (endDate.before(now)) {
                    holder.btnRequest.setVisibility(View.GONE);
                    holder.btnResponse.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the card page into the row's WebView, passing the card id, title, time and date, venue
     * and invitation id as query parameters.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(TimelineViewHolder holder, TimelineDataModel model) {
        holder.webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = holder.webView.getSettings();
        // JavaScript is enabled for the card page; a wide viewport, overview mode and the smallest
        // initial scale make the page fit the view width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        holder.webView.setInitialScale(1);
        holder.webView.buildDrawingCache();
        holder.webView.setWebViewClient(webViewClient);

        String title = model.getTitle();
        String datetime = model.getTimeStart() + " - " + (model.getTimeEnd() == null ? "Selesai" : model.getTimeEnd());
        // If displayDate cannot parse dateStart, datetime keeps only the time range, without the
        // line break and date.
        try {
            datetime += "<br>" + Utils.displayDate(model.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String venue = model.getVenue();

        String url = "http://cards.example/card/show?id=" + model.getCardId();
        // Text values are URI-encoded so spaces, ampersands and the <br> tag in datetime cannot
        // break the query string.
        url += "&title=" + Uri.encode(title);
        url += "&time=" + Uri.encode(datetime);
        url += "&venue=" + Uri.encode(venue);
        url += "&download=false";
        url += "&invitation_id=" + model.getId();

        holder.webView.loadUrl(url);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * The footer follows every model plus the header: three models put it at position 4, and an
     * empty list puts it at 1.
     */
    private boolean isPositionFooter(int position) {
        return position == models.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // The header is checked first, so position 0 is always the header, even when models is
        // empty.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }

        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    /**
     * Returns the adapter so both flags can be set in one chained call before the footer is
     * refreshed.
     */
    public TimelineAdapter setLoading(boolean loading) {
        isLoading = loading;
        return this;
    }

    public TimelineAdapter setError(boolean error) {
        isError = error;
        return this;
    }

    @Override
    public int getItemCount() {
        // header + footer
        return models.size() + 2;
    }

    /**
     * Neither callback adds behaviour, but setting any WebViewClient keeps page navigation inside
     * the WebView instead of handing URLs to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, final String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };
}
