/*
 * Lists invitation categories, one row per model, each with a title and a background image loaded
 * by Glide. A tap on the image passes that row's model to the listener. There are no header or
 * footer rows, so positions map straight to list indices.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.InvitationCategoryModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InvitationCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount reads its size on each call.
     */
    private ArrayList<InvitationCategoryModel> models;
    private OnAdapterSelected listener;

    public InvitationCategoryAdapter(Context context, ArrayList<InvitationCategoryModel> models, OnAdapterSelected listener){
        this.context = context;
        this.models = models;
        this.listener = listener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation_category, parent, false);
        return new InvitationCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        InvitationCategoryViewHolder categoryViewHolder = (InvitationCategoryViewHolder) holder;
        categoryViewHolder.tvTitle.setText(models.get(position).getName());
        // The placeholder drawable is shown until the image arrives.
        Glide.with(context).load(models.get(position).getImage()).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(categoryViewHolder.ivBg);
        // The lambda keeps the position from this bind and reads the model at that index when
        // clicked.
        categoryViewHolder.ivBg.setOnClickListener(l -> listener.onSelected(models.get(position)));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
