/*
 * Feeds a RecyclerView with a fixed header row, one row per timeline model and a trailing footer
 * row, so list indexes sit one below adapter positions. getItemViewType picks the row kind from
 * the position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * timeline rows through setContent, which routes each model by file type to a web page, an image
 * or a video preview. The footer shows progress or a retry prompt from the isLoading and isError
 * flags, which setLoading and setError change without redrawing. Taps go back to the owner through
 * the TimelineAction listener.
 */
package com.fenrario.invit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.TimelineDataModel;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.util.ArrayList;

public class TimelineProfileVisitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final String TAG = TimelineProfileVisitAdapter.class.getSimpleName();

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private TimelineAction listener;
    /**
     * Footer state flags, read only when the footer row is bound, so a change shows only after the
     * caller notifies the adapter about that row.
     */
    private boolean isLoading = false;
    private boolean isError = false;
    /**
     * Backing list held by reference, not copied; its items occupy adapter positions 1 to size.
     */
    private ArrayList<TimelineDataModel> models;

    public TimelineProfileVisitAdapter(ArrayList<TimelineDataModel> models, Context context, TimelineAction listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated without attaching so RecyclerView can add the view itself; only
        // the header inflates from the stored context instead of the parent's.
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false);
            return new TimelineViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TimelineViewHolder) {
            Log.d(TAG, "onBindViewHolder: timeline");
            // Shifts by one for the header: with three models, positions 1, 2 and 3 read indexes
            // 0, 1 and 2.
            final TimelineDataModel model = models.get(position - 1);
            setContent((TimelineViewHolder) holder, model);
        } else if (holder instanceof ProgressViewHolder) {
            Log.d(TAG, "onBindViewHolder: progress");
            final ProgressViewHolder footer = (ProgressViewHolder) holder;
            // Progress spins only while loading; otherwise it is removed from the layout so the
            // footer collapses.
            if (isLoading) {
                footer.progressBar.setVisibility(View.VISIBLE);
                footer.progressBar.setIndeterminate(true);
            } else footer.progressBar.setVisibility(View.GONE);
            // In the error state the whole footer becomes a retry button calling onTryLoad;
            // otherwise the listener is cleared so a recycled footer does not keep it.
            if (isError) {
                footer.tvLoad.setVisibility(View.VISIBLE);
                footer.layout.setOnClickListener(view -> listener.onTryLoad());
            } else {
                footer.tvLoad.setVisibility(View.GONE);
                footer.layout.setOnClickListener(null);
            }
        }
    }

    /**
     * Fills a timeline row from one model, resetting every view it touches because the holder may
     * still show an earlier model.
     */
    private void setContent(TimelineViewHolder holder, TimelineDataModel model) {
        setImage(holder.ivUser, model.getImage());
        // Each case sets all four content views so that only the chosen kind stays visible; video
        // shows its preview image in vdContent together with layoutVideo.
        switch (model.getFileType()) {
            case "cards": {
                holder.webView.setVisibility(View.VISIBLE);
                holder.ivContent.setVisibility(View.GONE);
                holder.vdContent.setVisibility(View.GONE);
                holder.layoutVideo.setVisibility(View.GONE);
                setWebView(holder, model);
                break;
            }
            case "images": {
                holder.webView.setVisibility(View.GONE);
                holder.ivContent.setVisibility(View.VISIBLE);
                holder.vdContent.setVisibility(View.GONE);
                holder.layoutVideo.setVisibility(View.GONE);
                setImage(holder.ivContent, model.getFileName());
                break;
            }
            case "videos": {
                holder.webView.setVisibility(View.GONE);
                holder.ivContent.setVisibility(View.GONE);
                holder.vdContent.setVisibility(View.VISIBLE);
                holder.layoutVideo.setVisibility(View.VISIBLE);
                // Failures while starting the preview load are caught here so one bad row reports
                // a message instead of breaking the bind.
                try {
                    setImage(holder.vdContent, model.getImagePreview());
                } catch (Throwable e) {
                    e.printStackTrace();
                    Utils.showMessage(context.getApplicationContext(), "error show video");
                }
                break;
            }
        }
        holder.tvUserName.setText(model.getName());
        // Prefixes the elapsed time with the R.string.ic_clock text and a space.
        holder.tvTime.setText(new StringBuilder(context.getResources().getString(R.string.ic_clock) + " " + model.getTimeElapse()));
        holder.tvTitle.setText(model.getTitle());
        holder.dateStartDisplay.setText(model.getDateStartDisplay());
        // A null end time is shown as the R.string.finish text after the start time and a dash.
        holder.timeStartEnd.setText(new StringBuilder(model.getTimeStart() + " - " + (model.getTimeEnd() == null ? context.getResources().getString(R.string.finish) : model.getTimeEnd())));
        holder.tvVenue.setText(model.getVenue());
        // The three action buttons are hidden on every row this adapter binds.
        holder.btnRequest.setVisibility(View.GONE);
        holder.btnResponse.setVisibility(View.GONE);
        holder.btnQrCode.setVisibility(View.GONE);
        holder.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
        // The web view cover sends the same model as the card, so taps over the web page also
        // select the row.
        holder.layout.setOnClickListener(view -> listener.onSelectedLayout(model));
        holder.webViewCover.setOnClickListener(view -> listener.onSelectedLayout(model));
    }

    /**
     * Loads a card page into the row's web view, passing the model's fields as query parameters.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(TimelineViewHolder holder, TimelineDataModel model) {
        holder.webView.setVisibility(View.VISIBLE);
        WebSettings settings = holder.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport, overview mode and an initial scale of 1 together zoom the page out so its
        // full width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        holder.webView.setInitialScale(1);
        holder.webView.buildDrawingCache();

        final String CARD_SHOW_URL = "http://api.cards.example/card/show?id=";
        String title = model.getTitle();
        // Uses a literal word here, not the R.string.finish resource, when there is no end time.
        String time = model.getTimeStart() + " - " + (model.getTimeEnd() == null ? "Selesai" : model.getTimeEnd());
        try {
            // Appends the formatted start date on a second line; if the date cannot be parsed the
            // time is sent without it.
            time += "<br>" + Utils.displayDate(model.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String venue = model.getVenue();
        // Title, time and venue go through Uri.encode so spaces, ampersands and the <br> tag
        // survive the query string; both ids are appended as they are, and download is always the
        // text false.
        holder.webView.loadUrl(
                CARD_SHOW_URL + model.getCardId()
                        + "&title=" + Uri.encode(title)
                        + "&time=" + Uri.encode(time)
                        + "&venue=" + Uri.encode(venue)
                        + "&download=" + false
                        + "&invitation_id=" + model.getId());
    }

    /**
     * Loads a URL or path into the view with Glide, center-cropped, showing the placeholder while
     * loading.
     */
    private void setImage(ImageView view, String name) {
        Glide.with(context)
                .load(name)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure the placeholder is set directly; returning false leaves Glide
                        // to run its normal failure handling as well.
                        view.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into the view itself.
                        return false;
                    }
                })
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .centerCrop()
                .into(view);
    }

    /**
     * With two models, position 0 is the header, 1 and 2 are items and 3 is the footer; an empty
     * list gives only the header at 0 and the footer at 1.
     */
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        return position == models.size() + 1;
    }

    @Override
    public int getItemCount() {
        // Header and footer are always counted, so even an empty list yields two rows.
        return models.size() + 2;
    }

    /**
     * Callbacks to the screen that owns the list; this adapter calls onSelectedLayout on row taps
     * and onTryLoad from the footer.
     */
    public interface TimelineAction {
        void onSelected(Object item);

        void onSelectedLayout(Object item);

        void onTryLoad();
    }

    /**
     * Both setters return the adapter so calls chain, as in setLoading(false).setError(true);
     * neither triggers a rebind.
     */
    public TimelineProfileVisitAdapter setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        return this;
    }

    public TimelineProfileVisitAdapter setError(boolean isError) {
        this.isError = isError;
        return this;
    }
}
