/*
 * Shows followers as selectable invite rows between a header and a loading/error footer, with each
 * model at adapter position minus one. Selecting or clearing a row flips the model's checked flag
 * and moves the used counter on the hosting InvitationCreateInviteActivity by one, and a new
 * selection is refused while used equals the activity's quota. Because the constructor casts the
 * Context to that activity, the adapter can only be built from it; any other Context throws
 * ClassCastException. Footer retry taps go to the OnPeopleSelected listener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.FollowerInviteModel;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.fragment.FollowerListFragment;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class FollowerInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = FollowerListFragment.class.getSimpleName();
    private static final int TYPE_HEADER = 0;//header
    private static final int TYPE_ITEM = 1;//regular item
    private static final int TYPE_FOOTER = 2;//footer with loading progress
    private boolean isLoading = false;
    private boolean isError = false;
    private ArrayList<FollowerInviteModel> models;
    private Context context;
    private OnPeopleSelected listener;
    /**
     * Same object as context, typed so setCheckBox can read the quota and read and write the used
     * count.
     */
    private InvitationCreateInviteActivity parentActivity;

    public FollowerInviteAdapter(ArrayList<FollowerInviteModel> models, Context context, OnPeopleSelected listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
        parentActivity = (InvitationCreateInviteActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite, parent, false);

            return new InvitationInviteViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            //Inflating header view
            View itemView = LayoutInflater.from(context).inflate(R.layout.timeline_header_zero, parent, false);

            return new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);

            return new ProgressViewHolder(v);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvitationInviteViewHolder) {
            InvitationInviteViewHolder ho = (InvitationInviteViewHolder) holder;
            // Skips the header row: position 1 reads models.get(0).
            FollowerInviteModel model = models.get(position - 1);
            // Glide request decodes the avatar at 100x100 and shows the placeholder while loading;
            // on failure it sets the placeholder and returns false so Glide's own failure handling
            // still runs.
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

            ho.tvUserName.setText(model.getName());
            // Row taps and checkbox taps both go through setCheckBox, so the quota check applies
            // to either.
            ho.layout.setOnClickListener(v -> setCheckBox(ho, model));
            ho.cbSelect.setOnClickListener(v -> setCheckBox(ho, model));
            // Uses a click listener rather than a checked-change listener, so this programmatic
            // setChecked does not run setCheckBox or change the counter.
            ho.cbSelect.setChecked(model.isChecked());
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder hoo = (ProgressViewHolder) holder;
            if (isLoading) {
                hoo.progressBar.setVisibility(View.VISIBLE);
                hoo.progressBar.setIndeterminate(true);
            } else
                hoo.progressBar.setVisibility(View.GONE);

            if (isError) {
                hoo.tvLoad.setVisibility(View.VISIBLE);
                hoo.layout.setOnClickListener(v -> {
                    listener.onTryLoad();
                });
            } else {
                hoo.tvLoad.setVisibility(View.GONE);
                hoo.layout.setOnClickListener(null);
            }
        }
    }

    // Toggles the selection unless selecting would exceed the activity's quota
    private void setCheckBox(InvitationInviteViewHolder holder, FollowerInviteModel model) {
        // Blocks only an unchecked model when the quota is used up; clearing a selection is always
        // allowed. With quota 5 and used 5, checking shows the message and nothing changes.
        if (!model.isChecked() && parentActivity.getQuota() == parentActivity.getUsed()) {
            Utils.showMessage(context, context.getResources().getString(R.string.quota_limit));
            // A checkbox tap has already flipped the box before its click listener runs, so this
            // puts it back to the model's unchanged state.
            holder.cbSelect.setChecked(model.isChecked());
        } else {
            // Model is flipped first and the box then mirrors it, keeping view and model in step.
            model.setChecked(!model.isChecked());
            holder.cbSelect.setChecked(model.isChecked());

            // Moves the count by one in the direction of the change: used 2 becomes 3 on check and
            // 1 on uncheck.
            int used = parentActivity.getUsed();

            if (!model.isChecked()) used = used - 1;
            else used = used + 1;

            parentActivity.setUsed(used);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer add two rows, so an empty list still shows both.
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        // The footer sits just after the last model, at models.size() + 1.
        return position == models.size() + 1;
    }

    /**
     * Only stores the flag; the footer shows it the next time it is bound.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }


}
