/*
 * Shows a list of ReportArrivedImageModel images in a RecyclerView, between one header row and one
 * footer row. getItemViewType puts the header at position 0, the footer at models.size()+1 and the
 * image rows in between. onCreateViewHolder turns those types into HeaderViewHolder,
 * ProgressViewHolder and ReportArrivedImageViewHolder. Image rows load through Glide with a
 * spinner until the request ends, and they pass taps to listener.onSelected. The footer shows its
 * loading or retry state from the flags set by setLoading and setError, which are read only when
 * the footer is bound, so a change appears once the footer is rebound.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.ReportArrivedImageModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ReportArrivedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ReportArrivedImageAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Read only when the footer binds: true shows its progress bar as indeterminate and false
     * hides it.
     */
    private boolean isLoading = false;
    /**
     * Read only when the footer binds: true shows tvLoad and makes a tap on the footer layout call
     * listener.onTryLoad.
     */
    private boolean isError = false;

    /**
     * Held by reference, so the item count and the lookups follow the caller's list, and the
     * caller must notify the adapter after changing it.
     */
    private ArrayList<ReportArrivedImageModel> models;
    private Context context;
    private InfinityAdapterListener listener;

    public ReportArrivedImageAdapter(ArrayList<ReportArrivedImageModel> models, Context context, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            Log.d(TAG, "item");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new ReportArrivedImageViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        }
        // getItemViewType only returns the three types above, so it never leads here.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReportArrivedImageViewHolder) {
            final ReportArrivedImageViewHolder imageHolder = (ReportArrivedImageViewHolder) holder;
            // Position 0 is the header, so item rows are shifted by one: position 1 reads
            // models.get(0), and with 5 models position 5 reads models.get(4).
            final ReportArrivedImageModel model = models.get(position-1);

            // Shown on every bind because an earlier load may have hidden it on a recycled holder;
            // both listener callbacks below hide it again.
            imageHolder.progressBar.setVisibility(View.VISIBLE);

            Glide
                    .with(context)
                    .load(model.getArrivedImage())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imageHolder.progressBar.setVisibility(View.GONE);

                            // The placeholder is set by hand here because this request sets no
                            // placeholder or error drawable. Returning true stops Glide from
                            // replacing it on the target.
                            imageHolder.ivImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on ivImage
                            // itself, so this callback only hides the spinner.
                            imageHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .centerCrop()
                    .into(imageHolder.ivImage);

            // Set on each bind so that a recycled holder reports the model of its current row.
            imageHolder.ivImage.setOnClickListener(view -> {
                listener.onSelected(model);
            });
        } else if (holder instanceof ProgressViewHolder) {
            final ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
            if (isLoading) {
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.progressBar.setIndeterminate(true);
            } else {
                progressHolder.progressBar.setVisibility(View.GONE);
            }

            if (isError) {
                progressHolder.tvLoad.setVisibility(View.VISIBLE);
                progressHolder.layout.setOnClickListener(view -> {
                    listener.onTryLoad();
                });
            } else {
                progressHolder.tvLoad.setVisibility(View.GONE);
                // Cleared outside the error state so that a recycled footer stops calling
                // onTryLoad.
                progressHolder.layout.setOnClickListener(null);
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).layout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * With an empty list the footer sits at position 1; with 3 models it sits at position 4, right
     * after the last item.
     */
    public boolean isPositionFooter(int position) {
        return position == models.size() + 1;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }


    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    @Override
    public int getItemCount() {
        // The header and footer are always counted, so an empty list still gives 2 rows.
        return models.size() + 2;
    }

}
