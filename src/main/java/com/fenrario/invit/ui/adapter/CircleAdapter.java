/*
 * Adapter for a list laid out as a header, then one row per circle, then a footer. getItemViewType
 * maps positions to the three kinds and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills circle rows from models; it fills the footer from the isLoading and
 * isError flags that the owner sets. The model list is shared with the caller, so the caller adds
 * circles and must notify the adapter.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CircleModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Circles of CircleActivity: a header under the search bar, one people row per circle (picture and
 * title, no follow button) and the paging footer. A row tap hands its CircleModel to the listener.
 */
public class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The caller's list itself, stored without a copy; changes the caller makes show up on the
     * next bind.
     */
    private ArrayList<CircleModel> models;
    private Context context;
    private InfinityAdapterListener listener;
    private boolean isLoading = false;
    private boolean isError = false;

    public CircleAdapter(ArrayList<CircleModel> models, Context context, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other viewType returns null; only the three types from getItemViewType arrive here.
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);
            return new PeopleViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            // The header inflates with the stored context, while item and footer rows use the
            // parent's.
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder gets no binding here; only circle rows and the footer are filled.
        if (holder instanceof PeopleViewHolder) {
            PeopleViewHolder ho = (PeopleViewHolder) holder;
            // Subtracting one skips the header, so position 1 reads models.get(0).
            CircleModel model = models.get(position - 1);
            // The image is requested at 100 by 100. On failure the placeholder is set directly;
            // returning false leaves Glide's own failure handling in place.
            Glide.with(context).load(model.getCircleImage()).override(100, 100).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String url, Target<GlideDrawable> target, boolean isFirstResource) {
                    ho.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String url, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(ho.ivUser);

            ho.tvName.setText(model.getTitle());
            // Circle rows reuse the people layout, so the follow controls and premium sign are
            // hidden on every bind, including for recycled holders.
            ho.layoutFollow.setVisibility(View.GONE);
            ho.ivPremiumSign.setVisibility(View.GONE);
            // The click listener captures this bind's model, so a recycled holder reports its
            // current circle.
            ho.layout.setOnClickListener(v -> listener.onSelected(model));
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder hoo = (ProgressViewHolder) holder;
            // The two flags are independent; if both are true, the spinner and the retry text show
            // together.
            if (isLoading) {
                hoo.progressBar.setVisibility(View.VISIBLE);
                hoo.progressBar.setIndeterminate(true);
            } else
                hoo.progressBar.setVisibility(View.GONE);

            if (isError) {
                hoo.tvLoad.setVisibility(View.VISIBLE);
                // The footer is tappable only in the error state; otherwise its listener is
                // cleared, so a recycled footer does not keep retrying.
                hoo.layout.setOnClickListener(v -> listener.onTryLoad());
            } else {
                hoo.tvLoad.setVisibility(View.GONE);
                hoo.layout.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header plus footer, so an empty list still yields two rows.
        return models.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        // models.size() + 1 is always the last position, so the footer stays last even when the
        // list is empty.
        if (position == models.size() + 1)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    /**
     * Neither setter notifies. The footer shows the flags once it is rebound.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }
}
