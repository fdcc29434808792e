/*
 * Feeds a RecyclerView with people from invitation requests, framed by a header row and a footer
 * row. getItemCount, getItemViewType and the two position checks map adapter positions onto the
 * list: 0 is the header, 1 to size are people and size + 1 is the footer. onCreateViewHolder picks
 * a layout by that view type, and onBindViewHolder fills people rows from the models and the
 * footer from the isLoading and isError flags. Row taps and footer retries go back through the
 * OnPeopleSelected listener given at construction.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.InvitationRequestListModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class InvitationRequestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private static final String TAG = InvitationRequestListAdapter.class.getSimpleName();
    private ArrayList<InvitationRequestListModel> models;
    private OnPeopleSelected listener;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Footer state, read only when the footer is bound; the setters do not notify, so a new value
     * shows once the footer is rebound.
     */
    private boolean isLoading = false;
    private boolean isError = false;

    public InvitationRequestListAdapter(ArrayList<InvitationRequestListModel> models,Context c, OnPeopleSelected listener) {
        this.models = models;
        this.context = c;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            Log.d(TAG,"item");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_people, parent, false);
            return new PeopleViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG,"footer");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(view);
        }
        return null;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PeopleViewHolder) {
            Log.d(TAG, "position : card "+position+" model size :: "+models.size());
            final PeopleViewHolder peopleHolder = (PeopleViewHolder) holder;
            // Minus one skips the header, so adapter position 1 reads models[0].
            final InvitationRequestListModel model = models.get(position-1);
            // Decodes the image at 100 by 100 pixels; on failure the listener puts the placeholder
            // on ivUser and returns false, leaving Glide's own failure handling in place, and
            // onResourceReady returns false so Glide sets the image.
            Glide.with(context).load(model.getUserImage()).override(100, 100).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    peopleHolder.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(peopleHolder.ivUser);
            peopleHolder.tvName.setText(model.getUserName());

            // The follow controls are hidden on every people row.
            peopleHolder.layoutFollow.setVisibility(View.GONE);

            // The lambda captures this row's model, so a recycled holder reports the model it was
            // last bound to.
            peopleHolder.layout.setOnClickListener(v->{
                listener.onLayoutClick(model);
            });


        } else if (holder instanceof ProgressViewHolder){
            android.util.Log.d(TAG, "onBindViewHolder: progress");
            final ProgressViewHolder progressHolder = (ProgressViewHolder)holder;
            // Both branches set visibility because a recycled footer may still carry the previous
            // state.
            if (isLoading) {
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.progressBar.setIndeterminate(true);
            } else {
                progressHolder.progressBar.setVisibility(View.GONE);
            }

            if (isError) {
                progressHolder.tvLoad.setVisibility(View.VISIBLE);
                // Only in the error state does a footer tap call onTryLoad; clearing the listener
                // otherwise stops a recycled footer from retrying.
                progressHolder.layout.setOnClickListener(v->{
                    listener.onTryLoad();
                });
            } else {
                progressHolder.tvLoad.setVisibility(View.GONE);
                progressHolder.layout.setOnClickListener(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Extra rows for the header and the footer
        return (models.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if(isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        // With an empty list the count is 2 and the footer is position 1; with three models it is
        // position 4.
        return position == models.size() + 1;
    }

    public void setLoading(boolean loading){
        this.isLoading = loading;
    }

    public void setError(boolean error){
        this.isError = error;
    }

    /**
     * position is an adapter position, so position 3 replaces models[2] and redraws row 3;
     * position 0, the header, would index -1 and make ArrayList.set throw
     * IndexOutOfBoundsException.
     */
    public void updateModel(InvitationRequestListModel model, int position){
        models.set(position-1,model);
        notifyItemChanged(position);
    }

}
