/*
 * Shows the comments of an invitation in a RecyclerView, with a header row before the comments and
 * a paging footer after them. getItemCount adds those two rows to the list size, and
 * getItemViewType sorts positions into header, footer or comment. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills comment rows with the user image, name, text and
 * time. The footer shows progress or a retry option according to the flags set through setLoading
 * and setError. A tap on the retry footer calls the listener's onTryLoad.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CommentModel;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InvitationCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = InvitationCommentAdapter.class.getSimpleName();
    /**
     * Kept by reference; position p in the range 1 to size reads index p-1.
     */
    private ArrayList<CommentModel> list;
    private Context context;
    private InfinityAdapterListener listener;
    /**
     * Read only when the footer is bound, so a change shows after the footer row is bound again.
     */
    private boolean isLoading = false;
    private boolean isError = false;

    // The Zero item is HEADER
    private static final int TYPE_HEADER = 0;

    // Other items are Normal Item
    private static final int TYPE_ITEM = 1;

    /**
     * The last position, size+1.
     */
    private static final int TYPE_FOOTER = 2;

    public InvitationCommentAdapter(ArrayList<CommentModel> list, Context context, InfinityAdapterListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            Log.d(TAG, "item");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
            return new InvitationCommentViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            // The header layout differs from the gallery one, and onBindViewHolder leaves it as
            // inflated.
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            Log.d(TAG, "footer");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(v);
        } else return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InvitationCommentViewHolder) {
            InvitationCommentViewHolder invitationCommentViewHolder = (InvitationCommentViewHolder) holder;
            // position 0 is the header, so items are shifted by one
            CommentModel model = list.get(position - 1);
            // The user image is cropped to fill the round view, with the placeholder shown until
            // it loads.
            Glide.with(context).load(model.getUserImage()).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).centerCrop().into(invitationCommentViewHolder.ivUser);
            invitationCommentViewHolder.tvName.setText(model.getUserName());
            invitationCommentViewHolder.tvComment.setText(model.getText());
            // The time string is shown exactly as the model supplies it.
            invitationCommentViewHolder.tvTime.setText(model.getCreatedAt());
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;

            // While loading, an indeterminate progress bar shows; otherwise the bar is removed
            // from the layout.
            if (isLoading) {
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else progressViewHolder.progressBar.setVisibility(View.GONE);

            // On error the footer becomes a retry target that calls onTryLoad. Otherwise its click
            // listener is cleared, so a rebound footer loses the old retry action.
            if (isError) {
                progressViewHolder.tvLoad.setVisibility(View.VISIBLE);
                progressViewHolder.layout.setOnClickListener(v -> listener.onTryLoad());
            } else {
                progressViewHolder.tvLoad.setVisibility(View.GONE);
                progressViewHolder.layout.setOnClickListener(null);
            }
        }

    }

    /**
     * With 2 comments, position 0 is the header, 1 and 2 are comments and 3 is the footer. The
     * header test runs first, so an empty list still gives header 0 and footer 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        return position == list.size() + 1;
    }

    /**
     * Returns this, so it can be chained with setError.
     */
    public InvitationCommentAdapter setLoading(boolean loading) {
        isLoading = loading;
        return this;
    }

    public InvitationCommentAdapter setError(boolean isError) {
        this.isError = isError;
        return this;
    }

    @Override
    public int getItemCount() {
        // The header and footer add two rows; an empty list still shows both.
        return list.size() + 2;
    }
}
