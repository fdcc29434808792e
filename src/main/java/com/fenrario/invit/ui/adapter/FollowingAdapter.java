/*
 * Shows the users being followed as rows with a follow toggle, framed by a header at position 0
 * and a loading/error footer at the end, so each model lives at adapter position minus one.
 * getItemViewType picks the row kind, onCreateViewHolder inflates item_people, the header or the
 * footer, and onBindViewHolder styles each item by whether the user is currently followed and the
 * footer by the isLoading and isError flags. Follow, row and retry taps are handed to the
 * OnPeopleSelected listener, and updateModel lets the caller write back a changed model and redraw
 * just that row.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.FollowingModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class FollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = FollowingAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Footer flags, read only while binding the footer.
     */
    private boolean isLoading = false;
    private boolean isError = false;
    /**
     * Stored without copying, indexed by adapter position minus one.
     */
    private ArrayList<FollowingModel> models;
    private Context context;
    private OnPeopleSelected listener;


    public FollowingAdapter(ArrayList<FollowingModel> models, Context context, OnPeopleSelected listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Debug output through the app's own Log class.
            Log.d(TAG, "item");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people, parent, false);

            return new PeopleViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            //Inflating header view
            View itemView = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);

            return new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);

            return new ProgressViewHolder(v);

        }
        // Not reached in practice, since getItemViewType returns only the three types above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders match neither branch and are left as inflated.
        if (holder instanceof PeopleViewHolder) {
            Log.d(TAG, "position : card " + position + " model size :: " + models.size());
            PeopleViewHolder ho = (PeopleViewHolder) holder;
            // Shift for the header: position 1 reads models.get(0), position models.size() reads
            // the last model.
            FollowingModel model = models.get(position - 1);
            // Avatar request at 100x100 with a placeholder; on failure the placeholder is set
            // directly and false is returned so Glide continues its usual failure handling.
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

            // Row spinner reflects a pending follow request on this model.
            ho.pbFollow.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
            ho.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);

            Log.d(TAG, "asd : " + String.valueOf(model.isFollowing()));
            // isFollowing picks the "following" or "follow" styling; each branch sets tint, text
            // colour, label and background so recycled rows carry nothing over.
            if (model.isFollowing()) {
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
            // The captured adapter position is handed to onFollowClick and matches what
            // updateModel takes.
            ho.layoutFollow.setOnClickListener(v -> {
                listener.onFollowClick(model, position);
            });
            ho.layout.setOnClickListener(v -> listener.onLayoutClick(model));
        } else if (holder instanceof ProgressViewHolder) {
            // Calls android.util.Log directly instead of the imported Log class used elsewhere in
            // this file.
            android.util.Log.d(TAG, "onBindViewHolder: progress");
            ProgressViewHolder hoo = (ProgressViewHolder) holder;
            if (isLoading) {
                hoo.progressBar.setVisibility(View.VISIBLE);
                hoo.progressBar.setIndeterminate(true);
            } else
                hoo.progressBar.setVisibility(View.GONE);

            // Only in the error state does a footer tap call onTryLoad; the else branch clears the
            // listener so a recycled footer loses the retry action.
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
        // Adds one row each for header and footer; an empty list yields 2.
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
        // With 2 models: 0 header, 1 and 2 items, 3 footer.
        return position == models.size() + 1;
    }

    /**
     * Stores the flag without notifying; the footer updates on its next bind.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Expects an adapter position: (m, 2) replaces models[1] and redraws row 2; position 0 gives
     * index -1 and ArrayList.set throws IndexOutOfBoundsException.
     */
    public void updateModel(FollowingModel model, int position) {
        models.set(position - 1, model);
        notifyItemChanged(position);
    }


}
