/*
 * Shows card images in a plain RecyclerView with no header or footer, one row per CardModel at the
 * same index. Each bind loads the card's resource URL into the image with Glide, showing the
 * placeholder drawable until the image arrives. A tap on the image passes that model to the
 * OnAdapterSelected listener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CardModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CardLiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CardModel> models;
    private Context context;
    private OnAdapterSelected listener;

    public CardLiteAdapter(ArrayList<CardModel> models, Context context, OnAdapterSelected listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CardViewHolder) {
            CardViewHolder vh = (CardViewHolder) holder;
            // Unlike CardAdapter, positions map straight to models with no offset.
            CardModel model = models.get(position);
            Glide.with(context).load(model.getResourceUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(vh.image);
            // The lambda captures this row's model, so a rebound holder reports its new model.
            vh.image.setOnClickListener(v -> listener.onSelected(model));
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
