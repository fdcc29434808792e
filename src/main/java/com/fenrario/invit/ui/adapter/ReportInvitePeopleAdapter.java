/*
 * Shows InviteListModel people between a header row at position 0 and a footer at models.size()+1,
 * each person row reading models.get(position-1). Every row gets the same remove-styled action
 * button, plus a small progress bar driven by the model's isLoading flag. A tap on the button goes
 * to listener.onFollowClick with the row's adapter position, and a tap on the row goes to
 * onLayoutClick. Callers use updateModel to swap in a changed model and redraw one row, or
 * removeModel to drop a model and redraw the whole list. The footer's loading and retry state
 * comes from setLoading and setError.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.InviteListModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ReportInvitePeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ReportInvitePeopleAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private boolean isLoading = false;
    private boolean isError = false;

    private ArrayList<InviteListModel> models;
    private Context context;
    private OnPeopleSelected listener;

    public ReportInvitePeopleAdapter(ArrayList<InviteListModel> models, Context context, OnPeopleSelected listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            Log.d(TAG, "item");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);
            return new PeopleViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PeopleViewHolder) {
            Log.d(TAG, "position : card "+position+" model size :: "+models.size());
            final PeopleViewHolder peopleHolder = (PeopleViewHolder) holder;
            final InviteListModel model = models.get((position - 1));
            Glide
                    .with(context)
                    .load(model.getImage())
                    .override(100, 100)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            peopleHolder.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(peopleHolder.ivUser);

            // Visibility is set in both states so that a recycled row never keeps another model's
            // spinner.
            peopleHolder.pbFollow.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);

            peopleHolder.tvName.setText(model.getName());

            // Text, colour and background are the same on every row, so the button always reads as
            // remove.
            peopleHolder.tvFollow.setText(context.getResources().getString(R.string.remove));
            peopleHolder.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
            peopleHolder.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_follow));

            peopleHolder.layoutFollow.setOnClickListener(view -> {
                // The position is captured at bind time. It stays correct because removeModel
                // rebinds every row, which gives shifted rows their new positions, and updateModel
                // expects this same adapter position.
                listener.onFollowClick(model,position);
            });

            peopleHolder.layout.setOnClickListener(view -> {
                listener.onLayoutClick(model);
            });

        } else if (holder instanceof ProgressViewHolder) {
            android.util.Log.d(TAG, "onBindViewHolder: progress");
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

    private boolean isPositionFooter(int position) {
        return position == models.size() + 1;
    }


    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }


    /**
     * position is the adapter position as passed to onFollowClick: position 3 replaces
     * models.get(2), and then only row 3 is rebound. The item count does not change.
     */
    public void updateModel(InviteListModel model,int position) {
        models.set(position -1,model);
        notifyItemChanged(position);
    }


    /**
     * Removes the first element equal to model, found by equals rather than by position.
     * notifyDataSetChanged rebinds all rows because every later row moves up by one. If nothing
     * matches, the list stays as it was but the rows are still rebound.
     */
    public void removeModel(InviteListModel model, int position) {
        models.remove(model);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header and footer always add 2, so an empty list still shows both.
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


}
