/*
 * Shows circles as checkable rows between a header at position 0 and a loading/retry footer at
 * position models.size()+1, and keeps the parent activity's used count in step with the checked
 * circles. Each toggle reads getUsed and getQuota from that activity and writes the new total back
 * through setUsed. The checked state lives in each model, so it is applied again on every bind and
 * survives recycling. When the error flag is set, a footer tap goes to the OnPeopleSelected
 * listener as a retry request.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CircleInviteModel;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Circles to invite as a whole (CircleListFragment). Checking a circle counts all its members
 * against the invitation's quota, kept by the InvitationCreateInviteActivity that is the context.
 */
public class CircleInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private boolean isLoading = false;
    private boolean isError = false;
    private ArrayList<CircleInviteModel> models;
    private Context context;
    private OnPeopleSelected listener;
    /**
     * The same object as context, cast once so the quota calls need no further cast.
     */
    private InvitationCreateInviteActivity parentActivity;

    public CircleInviteAdapter(ArrayList<CircleInviteModel> models, Context context, OnPeopleSelected listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
        // Throws ClassCastException when the context is not an InvitationCreateInviteActivity.
        parentActivity = (InvitationCreateInviteActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_circle, parent, false);
            return new InvitationInviteCircleViewHolder(v);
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
        if (holder instanceof InvitationInviteCircleViewHolder) {
            InvitationInviteCircleViewHolder ho = (InvitationInviteCircleViewHolder) holder;
            // Position 0 is the header, so adapter position p shows models.get(p-1).
            CircleInviteModel model = models.get(position - 1);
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

            ho.tvUserName.setText(model.getTitle());
            ho.tvCount.setText(String.valueOf(model.getMemberCount()));
            // The row and the checkbox both go through setCheckBox. A tap on the checkbox flips it
            // before its listener runs, and setCheckBox then sets it from the model, so the box
            // ends up matching the model.
            ho.layout.setOnClickListener(v -> setCheckBox(ho, model));
            ho.cbSelect.setOnClickListener(v -> setCheckBox(ho, model));
            // Set on every bind, because a recycled holder still shows the tick of its last
            // circle.
            ho.cbSelect.setChecked(model.isChecked());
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

    // Toggles the circle unless its members would push the used count past the quota
    private void setCheckBox(InvitationInviteCircleViewHolder holder, CircleInviteModel model) {
        // Only checking is limited, and unchecking always goes through. For example, with used 8
        // and quota 10, a circle of 3 gives 11, which is over 10, and is refused; a circle of 2
        // gives exactly 10 and is accepted.
        if (!model.isChecked() && parentActivity.getUsed() + model.getMemberCount() > parentActivity.getQuota()) {
            Utils.showMessage(context, context.getResources().getString(R.string.quota_limit));
            // Clears the tick the checkbox may have set on its own when it was tapped.
            holder.cbSelect.setChecked(false);
        } else {
            model.setChecked(!model.isChecked());
            holder.cbSelect.setChecked(model.isChecked());

            // Adds or removes the whole member count. For example, used 8 plus a newly checked
            // circle of 2 gives 10, and unchecking that circle brings it back to 8.
            int used = parentActivity.getUsed();
            if (model.isChecked()) used = used + model.getMemberCount();
            else used = used - model.getMemberCount();

            // The adapter keeps no copy of the count, so the next toggle reads this value back
            // from the activity.
            parentActivity.setUsed(used);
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
        // a circle row.
        if (position == 0)
            return TYPE_HEADER;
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
