/*
 * Shows follower rows in a RecyclerView between a fixed header at position 0 and a loading/error
 * footer after the last model, so every item's model index is its adapter position minus one.
 * getItemViewType maps a position to header, item or footer, onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder fills item rows from models and the footer from the
 * isLoading and isError flags. Taps on the follow button, the row and the footer go to the
 * OnPeopleSelected listener. updateModel swaps one model in place and redraws its row.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.FollowerModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class FollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder; each value must stay distinct
     * so RecyclerView keeps separate recycle pools per row kind.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final String TAG = FollowerAdapter.class.getSimpleName();
    /**
     * Stored without copying, so changes the caller makes to this list are seen here once it
     * notifies the adapter.
     */
    private ArrayList<FollowerModel> models;
    private Context context;
    private OnPeopleSelected listener;
    /**
     * Footer flags, read only when the footer is bound.
     */
    private boolean isLoading = false;
    private boolean isError = false;

    public FollowerAdapter(ArrayList<FollowerModel> models, Context context, OnPeopleSelected listener) {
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
            //Inflating header view
            View itemView = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);

            return new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);

            return new ProgressViewHolder(v);

        }
        // Not reached in practice, since getItemViewType returns only the three types above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class, so a HeaderViewHolder falls through both branches and the
        // header is never filled in.
        if (holder instanceof PeopleViewHolder) {
            PeopleViewHolder ho = (PeopleViewHolder) holder;
            // Position 1 maps to models.get(0), and the last item position, models.size(), maps to
            // the last index.
            FollowerModel model = models.get(position - 1);
            // Avatar is decoded at 100x100 with the placeholder shown while loading; on failure
            // the listener sets the placeholder itself and returns false so Glide still runs its
            // normal failure handling.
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

            // Per-row spinner, shown while this model's follow request is marked as loading.
            ho.pbFollow.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
            ho.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            // Both branches set spinner tint, text colour, label and background, so a recycled row
            // never keeps styling from the model it showed before.
            if (model.isFollowBack()) {
                ho.pbFollow.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                ho.tvFollow.setTextColor(context.getResources().getColor(R.color.primaryTextColor));
                ho.tvFollow.setText(context.getResources().getString(R.string.following));
                ho.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_following));
            } else {
                ho.pbFollow.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                ho.tvFollow.setTextColor(context.getResources().getColor(R.color.white));
                ho.tvFollow.setText(context.getResources().getString(R.string.follow));
                ho.layoutFollow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_follow));
            }
            ho.tvName.setText(model.getName());
            // Passes the adapter position (header included), which is the form updateModel expects
            // back.
            ho.layoutFollow.setOnClickListener(v -> {
                listener.onFollowClick(model, position);
            });
            ho.layout.setOnClickListener(v -> listener.onLayoutClick(model));
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder hoo = (ProgressViewHolder) holder;
            if (isLoading) {
                hoo.progressBar.setVisibility(View.VISIBLE);
                hoo.progressBar.setIndeterminate(true);
            } else
                hoo.progressBar.setVisibility(View.GONE);

            // In the error state a footer tap calls onTryLoad; otherwise the listener is cleared
            // so a recycled footer does not keep an old retry action.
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
        // Two extra rows for header and footer: an empty list gives 2, header at 0 and footer at
        // 1.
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
        // Last position: with 3 models, 0 is the header, 1 to 3 are items and 4 is the footer.
        return position == models.size() + 1;
    }

    /**
     * Only stores the flag; no notify is sent here, so a visible footer changes when it is next
     * bound.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Takes an adapter position: updateModel(m, 3) replaces models[2] and redraws row 3; position
     * 0 gives index -1 and ArrayList.set throws IndexOutOfBoundsException.
     */
    public void updateModel(FollowerModel model, int position) {
        models.set(position - 1, model);
        notifyItemChanged(position);
    }


}
