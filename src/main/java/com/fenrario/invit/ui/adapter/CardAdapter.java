/*
 * Drives an endless card list with a header row at position 0, one row per CardModel, and a footer
 * row last for loading state. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills cards and the
 * footer. Callers set the loading and error flags through the chained setters, then notify the
 * adapter so the footer redraws. While an error is shown, tapping the footer asks the listener to
 * try loading again.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CardModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CardAdapter";

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private ArrayList<CardModel> models;
    private Context context;
    private InfinityAdapterListener listener;
    private boolean isLoading = false;
    private boolean isError = false;

    public CardAdapter(ArrayList<CardModel> models, Context context, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == TYPE_ITEM){
            // create a new view
            Log.d(TAG, "item");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_card_big, parent, false);
            vh = new CardViewHolder(view);
        } else if (viewType == TYPE_HEADER){
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.timeline_header, parent, false);

            vh = new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerfooter, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // HeaderViewHolder rows fall through both branches and are not bound.
        if(holder instanceof CardViewHolder) {
            Log.d(TAG, "position : card " + position + " model size :: " + models.size());
            CardViewHolder vh = (CardViewHolder) holder;
            // Positions are shifted by one for the header. With 3 models, position 0 is the
            // header, positions 1 to 3 map to models 0 to 2, and position 4 is the footer.
            CardModel model = models.get(position - 1);
            Glide.with(context).load(model.getResourceUrl()).centerCrop().into(vh.image);
            vh.image.setOnClickListener(v -> listener.onSelected(model));
        } else if (holder instanceof ProgressViewHolder) {
            android.util.Log.d(TAG, "onBindViewHolder: progress");
            ProgressViewHolder vh = (ProgressViewHolder) holder;
            // Visibility is set both ways, because the same footer holder is rebound as the flags
            // change.
            if(isLoading) {
                vh.progressBar.setVisibility(View.VISIBLE);
                vh.progressBar.setIndeterminate(true);
            } else vh.progressBar.setVisibility(View.GONE);

            if(isError) {
                vh.tvLoad.setVisibility(View.VISIBLE);
                // The retry tap is active only while an error is shown; otherwise the click
                // listener is removed.
                vh.layout.setOnClickListener(v -> listener.onTryLoad());
            } else {
                vh.tvLoad.setVisibility(View.GONE);
                vh.layout.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. With an empty list, position 0 is the header and position 1
        // the footer.
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if(isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    public boolean isPositionFooter(int position) {
        return position == models.size()+1;
    }

    /**
     * Returns this, so a caller can chain setLoading and setError before notifying the adapter.
     */
    public CardAdapter setLoading(boolean loading) {
        isLoading = loading;
        return this;
    }

    public CardAdapter setError(boolean error) {
        isError = error;
        return this;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, so an empty list still reports 2.
        return models.size() + 2;
    }
}
