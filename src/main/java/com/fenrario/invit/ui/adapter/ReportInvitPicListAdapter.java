/*
 * Shows a checkable list of FollowerModel people between a header row at position 0 and a loading
 * footer at models.size()+1, so item position p reads models.get(p-1). The checked state lives on
 * each FollowerModel: the checkbox listener writes it and every bind reads it back, so the state
 * survives view recycling. Followers for which userReferenceModels contains a matching reference
 * are checked once, the first time they are bound, and preCheckedModels tracks which ones have
 * been. The footer shows progress and a retry action from the isLoading and isError flags, which
 * take effect the next time the footer is bound.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.FollowerModel;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.ui.fragment.FollowerListFragment;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class ReportInvitPicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = FollowerListFragment.class.getSimpleName();
    /**
     * Checked against each follower on bind through contains, so a match follows
     * InvitationCreateUserReferenceModel.equals.
     */
    private ArrayList<InvitationCreateUserReferenceModel> userReferenceModels;
    /**
     * Compares by identity rather than equals, so each FollowerModel object is tracked on its own
     * even if another object equals it.
     */
    private final Set<FollowerModel> preCheckedModels = Collections.newSetFromMap(new IdentityHashMap<>());
    private ArrayList<FollowerModel> models;
    private Context context;
    private OnPeopleSelected listener;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private boolean isLoading = false;
    private boolean isError = false;
    public ReportInvitPicListAdapter(ArrayList<InvitationCreateUserReferenceModel> userReferenceModels, ArrayList<FollowerModel> models,Context context, OnPeopleSelected listener) {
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
            // The header gets no binding in onBindViewHolder, so it shows this layout as inflated.
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvitationInviteViewHolder) {
            final InvitationInviteViewHolder inviteHolder = (InvitationInviteViewHolder) holder;
            final FollowerModel model = models.get(position - 1);

            // A new probe carrying only this follower's user id, built on each bind just for the
            // contains test below.
            InvitationCreateUserReferenceModel userReferenceModel = new InvitationCreateUserReferenceModel(model.getUserId(),false,null);

            // This only ever sets checked to true, and only once per model, so a later uncheck is
            // kept across rebinds. A follower not in userReferenceModels keeps whatever isChecked
            // value it already had.
            if (userReferenceModels.contains(userReferenceModel) && preCheckedModels.add(model)) {
                model.setChecked(true);
                Log.d(TAG, "rrrr "+model.isChecked());

            }

            Glide
                    .with(context)
                    .load(model.getUserImage())
                    .override(100, 100)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            inviteHolder.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));

                            // Returning false after setting the placeholder lets Glide's own
                            // failure handling still run on ivUser.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(inviteHolder.ivUser);


            Log.d(TAG, "asdasd "+model.isChecked());

            inviteHolder.tvUserName.setText(model.getName());


            // The listener is replaced before the setChecked call below. Restoring the box for
            // this row therefore fires it with this row's model and cannot write into the model
            // that the recycled holder showed before.
            inviteHolder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                model.setChecked(isChecked);
            });

            // A row tap only flips the checkbox; the change listener above then stores the new
            // value, so the model is written in one place.
            inviteHolder.layout.setOnClickListener(view -> {
                inviteHolder.cbSelect.setChecked(!model.isChecked());
            });
            inviteHolder.cbSelect.setChecked(model.isChecked());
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
                // Cleared outside the error state so that a recycled footer no longer calls
                // onTryLoad.
                progressHolder.layout.setOnClickListener(null);
            }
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
     * For 4 followers the footer is at position 5 and the item rows are positions 1 to 4.
     */
    private boolean isPositionFooter(int position) {
        return position == models.size() + 1;
    }


    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    @Override
    public int getItemCount() {
        // Always 2 more than the list, so with no followers only the header and footer show.
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


}
