/*
 * Shows the members of a circle as rows between a header at position 0 and a loading/retry footer
 * at position models.size()+1. The adapter-wide isOwner flag, set in the constructor and
 * changeable through setOwner, works together with each model's own owner flag. Together they
 * decide whether a row gets the action button, and which style and text that button carries.
 * Button taps go to the OnPeopleSelected listener with the model and the adapter position, and
 * updateModel takes that position back to redraw the row once the caller has changed the model.
 * Row taps and footer retry taps also go to the listener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CircleMemberModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Members of one circle (CircleDetailActivity). Only the circle's owner sees the action button, on
 * every row but his own: "remove" for a member, "add member" for a row kicked a moment ago.
 */
public class CircleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Whether the viewer owns this circle. It is separate from model.isOwner(), which marks the
     * owner's own row.
     */
    private boolean isOwner;
    private ArrayList<CircleMemberModel> models;
    private Context context;
    private OnPeopleSelected listener;
    private boolean isLoading = false;
    private boolean isError = false;

    public CircleMemberAdapter(boolean isOwner, ArrayList<CircleMemberModel> models, Context context, OnPeopleSelected listener) {
        this.isOwner = isOwner;
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);
            return new PeopleViewHolder(v);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PeopleViewHolder) {
            PeopleViewHolder ho = (PeopleViewHolder) holder;
            // Position 0 is the header, so adapter position p shows models.get(p-1).
            CircleMemberModel model = models.get(position - 1);
            Glide.with(context).load(model.getUserImage()).override(100, 100).listener(new RequestListener<String, GlideDrawable>() {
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

            ho.tvName.setText(model.getName());
            // Both states are set, because a recycled row may still show the badge of another
            // member.
            ho.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            ho.pbFollow.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
            // For example, the owner sees a button on every row except his own, while a viewer who
            // is not the owner sees no buttons at all.
            if (isOwner && !model.isOwner()) {
                ho.layoutFollow.setVisibility(View.VISIBLE);
                // Each branch sets colour, text and background, because holders are recycled.
                if (model.isNotMember()) {
                    ho.pbFollow.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                    ho.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
                    ho.tvFollow.setText(context.getResources().getString(R.string.add_member));
                    ho.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_follow));
                } else {
                    ho.pbFollow.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                    ho.tvFollow.setTextColor(context.getResources().getColor(R.color.primaryTextColor));
                    ho.tvFollow.setText(context.getResources().getString(R.string.remove));
                    ho.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_following));
                }
                // Passes the adapter position, which is the form updateModel expects back.
                ho.layoutFollow.setOnClickListener(v -> listener.onFollowClick(model, position));
            } else {
                // The button is hidden and its listener dropped, so a recycled row that once
                // showed the button cannot fire it.
                ho.layoutFollow.setVisibility(View.GONE);
                ho.layoutFollow.setOnClickListener(null);
            }
            ho.layout.setOnClickListener(v -> listener.onLayoutClick(model));
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder hoo = (ProgressViewHolder) holder;
            if (isLoading) {
                hoo.progressBar.setVisibility(View.VISIBLE);
                hoo.progressBar.setIndeterminate(true);
            } else
                hoo.progressBar.setVisibility(View.GONE);

            // With the error flag the footer becomes a retry button. Otherwise its click listener
            // is cleared.
            if (isError) {
                hoo.tvLoad.setVisibility(View.VISIBLE);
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
        // Position 0 is the header and models.size()+1 is the footer; every position in between is
        // a member row.
        if (position == 0)
            return TYPE_HEADER;
        if (position == models.size() + 1)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    /**
     * Does not notify; the caller refreshes the list after it.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * position is an adapter position from 1 to models.size().
     */
    public void updateModel(CircleMemberModel model, int position) {
        // Position 1 writes models[0]. Position 0 or the footer position falls outside the list,
        // and ArrayList.set then throws IndexOutOfBoundsException.
        models.set(position - 1, model);
        notifyItemChanged(position);
    }
}
