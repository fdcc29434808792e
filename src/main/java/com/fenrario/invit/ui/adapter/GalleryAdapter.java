/*
 * Shows gallery images in a RecyclerView, with a header row before the items and a footer row
 * after them. getItemCount adds those two rows to the list size, and getItemViewType picks header,
 * footer or item from the position. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. The footer reflects the isLoading and isError flags, which callers
 * change through setLoading and setError. Taps on an image or on the error footer are reported
 * through the listener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.GalleryModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = GalleryAdapter.class.getSimpleName();
    /**
     * Backing list, kept by reference; adapter positions 1 to size map to its indices 0 to size-1.
     */
    private ArrayList<GalleryModel> list;
    private Context context;
    /**
     * Receives onSelected for image taps and onTryLoad for taps on the error footer.
     */
    private InfinityAdapterListener listener;
    /**
     * Read only while the footer is bound, so a new value shows once the footer row is bound
     * again.
     */
    private boolean isLoading = false;
    private boolean isError = false;

    // The Zero item is HEADER
    private static final int TYPE_HEADER = 0;

    // Other items are Normal Item
    private static final int TYPE_ITEM = 1;

    private static final int TYPE_FOOTER = 2;

    public GalleryAdapter(ArrayList<GalleryModel> list, Context context, InfinityAdapterListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    /**
     * A view type other than the three constants reaches the final branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            Log.d(TAG, "item");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new GalleryViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            // The header is inflated with the stored context, while the other rows use the
            // parent's context.
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        } else return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GalleryViewHolder) {
            Log.d(TAG, "position : card " + position + " model size :: " + list.size());
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            // position 0 is the header, so items are shifted by one
            GalleryModel model = list.get(position - 1);
            Glide.with(context).load(model.getImage()).centerCrop().into(galleryViewHolder.ivImage);
            // The click hands back the model looked up during this bind, so a recycled holder
            // reports its current item.
            galleryViewHolder.ivImage.setOnClickListener(l -> listener.onSelected(model));
        } else if (holder instanceof ProgressViewHolder) {
            android.util.Log.d(TAG, "onBindViewHolder: progress");
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // While loading, the footer shows an indeterminate progress bar; otherwise the bar is
            // removed from the layout.
            if (isLoading) {
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else progressViewHolder.progressBar.setVisibility(View.GONE);

            // In the error state the whole footer becomes a retry target that calls onTryLoad.
            // Otherwise its click listener is cleared, so a rebound footer does not keep the retry
            // action.
            if (isError) {
                progressViewHolder.tvLoad.setVisibility(View.VISIBLE);
                progressViewHolder.layout.setOnClickListener(v -> listener.onTryLoad());
            } else {
                progressViewHolder.tvLoad.setVisibility(View.GONE);
                progressViewHolder.layout.setOnClickListener(null);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header row is hidden, so it takes up a slot without showing content.
            headerViewHolder.layout.setVisibility(View.GONE);
        }

    }

    /**
     * With 3 items, position 0 is the header, 1 to 3 are items and 4 is the footer. The header
     * test runs first, so an empty list gives header at 0 and footer at 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else return TYPE_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    public boolean isPositionFooter(int position) {
        // The footer sits one past the last item, because the header shifts all items by one.
        return position == list.size() + 1;
    }

    /**
     * Only stores the flag; the footer picks it up on its next bind.
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    @Override
    public int getItemCount() {
        // Adds one row each for the header and the footer, so an empty list still yields 2 rows.
        return list.size() + 2;
    }
}
