/*
 * Shows a list of people as RecyclerView rows, each with an avatar, name, premium mark and a
 * follow button whose look follows the model's following and loading flags. Taps are passed to the
 * OnPeopleSelected listener; the caller changes a row by calling updateModel, which swaps the
 * model and rebinds that row. Every row uses one layout and one holder type, and row position
 * equals list index.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.PeopleModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Held by reference, so the list passed in is the same one that updateModel writes to and
     * getItemCount reads.
     */
    private ArrayList<PeopleModel> models;
    private OnPeopleSelected listener;

    public PeopleAdapter(Context context, ArrayList<PeopleModel> models, OnPeopleSelected listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);
        return new PeopleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true here, since onCreateViewHolder only makes PeopleViewHolder instances.
        if (holder instanceof PeopleViewHolder) {
            PeopleViewHolder viewHolder = (PeopleViewHolder) holder;
            PeopleModel model = models.get(position);
            // Loads the avatar decoded at 100 by 100 pixels, showing the placeholder while it
            // loads.
            Glide.with(context)
                    .load(model.getUserImage())
                    .override(100, 100)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // On failure the placeholder is set by hand; returning false below
                            // still lets Glide run its own failure handling afterwards.
                            viewHolder.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(viewHolder.ivUser);
            // The spinner shows while a follow request for this person is in flight, and is hidden
            // otherwise.
            viewHolder.pbFollow.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
            viewHolder.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            // Following rows get the primary-coloured spinner and the following label and
            // background; other rows get white text and spinner on the follow background, so every
            // bind resets all four values for recycled holders.
            if (model.isFollowing()) {
                viewHolder.pbFollow.getIndeterminateDrawable()
                        .setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                viewHolder.tvFollow.setTextColor(context.getResources().getColor(R.color.primaryTextColor));
                viewHolder.tvFollow.setText(context.getResources().getString(R.string.following));
                viewHolder.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_following));
            } else {
                viewHolder.pbFollow.getIndeterminateDrawable()
                        .setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                viewHolder.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvFollow.setText(context.getResources().getString(R.string.follow));
                viewHolder.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_follow));
            }
            viewHolder.tvName.setText(model.getName());
            // The position is captured at bind time, so the listener gets the index as it stood
            // when this row was last bound.
            viewHolder.layoutFollow.setOnClickListener(v -> listener.onFollowClick(model, position));
            viewHolder.layout.setOnClickListener(v -> listener.onLayoutClick(model));
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Replaces the model at pos and rebinds only that row; for example updateModel(m, 3) sets
     * index 3 and redraws row 3, since there is no header offset.
     */
    public void updateModel(PeopleModel model, int pos) {
        models.set(pos, model);
        notifyItemChanged(pos);
    }
}
