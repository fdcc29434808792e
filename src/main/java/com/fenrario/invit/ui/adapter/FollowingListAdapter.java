/*
 * Shows followed users as checkbox rows between a header and a loading/error footer, with each
 * model at adapter position minus one. On the first bind of each model instance, a user whose
 * following id appears in userReferenceModels is marked checked; after that only the user's taps
 * change the flag. The checkbox writes its state straight into the model, so the models list
 * itself carries the selection for the caller to read. Footer retry taps go to the
 * OnPeopleSelected listener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.FollowingModel;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class FollowingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = FollowingListAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private boolean isLoading = false;
    private boolean isError = false;
    private ArrayList<FollowingModel> models;
    private ArrayList<InvitationCreateUserReferenceModel> userReferenceModels;
    /**
     * Identity-based set: membership follows the exact FollowingModel objects, not their equals,
     * so a new object for the same user would be pre-checked again on its first bind.
     */
    private final Set<FollowingModel> preCheckedModels = Collections.newSetFromMap(new IdentityHashMap<>());
    private Context context;
    private OnPeopleSelected listener;

    /**
     * Both lists are stored without copying.
     */
    public FollowingListAdapter(ArrayList<InvitationCreateUserReferenceModel> userReferenceModels, ArrayList<FollowingModel> models, Context context, OnPeopleSelected listener) {
        this.userReferenceModels = userReferenceModels;
        this.models = models;
        this.context = context;
        this.listener = listener;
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
            // The lookup probe carries only the following id plus false and null, so contains
            // matches as far as InvitationCreateUserReferenceModel.equals compares those fields.
            FollowingModel model = models.get(position - 1);
            // Pre-check users that are already referenced
            InvitationCreateUserReferenceModel userReferenceModel = new InvitationCreateUserReferenceModel(model.getFollowingId(), false, null);
            // This only ever sets true, and only once per model, so a later uncheck is kept
            // across rebinds.
            if (userReferenceModels.contains(userReferenceModel) && preCheckedModels.add(model)) {
                model.setChecked(true);
                Log.d(TAG, "rrrr " + model.isChecked());
            }
            // Avatar loads at 100x100 behind a placeholder; on failure the placeholder is set
            // directly and false lets Glide continue its own handling.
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

            Log.d(TAG, "asdasd " + model.isChecked());
            ho.tvUserName.setText(model.getName());
            // Replaced before setChecked below, so on a recycled row setting the box calls this
            // model's listener, not the one for the row shown before, and only writes back the
            // model's own value.
            ho.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> model.setChecked(isChecked));
            // A row tap flips the box, whose change listener then updates the model; no quota is
            // checked here.
            ho.layout.setOnClickListener(v -> ho.cbSelect.setChecked(!model.isChecked()));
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

    @Override
    public int getItemCount() {
        // Header and footer add two rows, so an empty list shows just those two.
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
        // The footer is the row right after the last model.
        return position == models.size() + 1;
    }

    /**
     * Only stores the flag; a visible footer changes when it is next bound.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }
}
