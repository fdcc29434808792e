/*
 * Shows notifications in a RecyclerView between a header row and a footer row. The header is at 0,
 * notifications at 1 to size and the footer at size + 1, so getItemCount is always two more than
 * the list. Notification rows show the user's image, name, title and formatted creation time and
 * are shaded by read state; the footer shows a progress bar or a retry prompt from the isLoading
 * and isError flags. Taps and retries go to the InfinityAdapterListener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.NotificationModel;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private static final String TAG = NotificationAdapter.class.getSimpleName();
    private ArrayList<NotificationModel> models;
    private InfinityAdapterListener listener;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Read only when the footer is bound; the setters do not notify, so a change shows once the
     * footer is rebound.
     */
    private boolean isLoading = false;
    private boolean isError = false;

    public NotificationAdapter(ArrayList<NotificationModel> models,Context c, InfinityAdapterListener listener) {
        this.models = models;
        this.context = c;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false);
            return new NotificationViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.timeline_header_zero, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(view);
        }
        return null;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NotificationViewHolder) {
            final NotificationViewHolder infoHolder = (NotificationViewHolder) holder;
            // The header takes position 0, so position 1 reads models[0].
            final NotificationModel model = models.get(position-1);
            // Loads the user image at 100 by 100 pixels, center-cropped, with the placeholder
            // shown until it arrives.
            Glide
                    .with(context)
                    .load(model.getUserImage())
                    .override(100,100)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .centerCrop()
                    .into(infoHolder.ivUser);

            infoHolder.tvName.setText(model.getUserName());
            infoHolder.tvTitle.setText(model.getTitle());
            // If the creation time cannot be parsed, the error is printed and tvTime is cleared.
            try {
                infoHolder.tvTime.setText(Utils.displayDateTime(model.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
                infoHolder.tvTime.setText("");
            }

            // Switches to the read background at once, before the listener hears of the tap; the
            // model is left unchanged, so a later rebind shades the row by model.isRead().
            infoHolder.layout.setOnClickListener(v->{
                infoHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_notif_read));
                listener.onSelected(model);
            });

            // Setting the background on both branches keeps a recycled holder from showing the
            // previous row's read state.
            if (model.isRead()) {
                infoHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_notif_read));
            } else {
                infoHolder.layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_notif_unread));
            }

        } else if (holder instanceof ProgressViewHolder){
            final ProgressViewHolder progressHolder = (ProgressViewHolder)holder;
            // The bar is shown and made indeterminate while loading, and hidden otherwise.
            if (isLoading) {
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.progressBar.setIndeterminate(true);
            } else {
                progressHolder.progressBar.setVisibility(View.GONE);
            }

            // Only in the error state does a footer tap call onTryLoad; clearing the listener
            // otherwise stops a recycled footer from retrying.
            if (isError) {
                progressHolder.tvLoad.setVisibility(View.VISIBLE);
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
        // With five notifications the count is 7 and the footer is position 6.
        return position == models.size() + 1;
    }

    public void setLoading(boolean loading){
        this.isLoading = loading;
    }

    public void setError(boolean error){
        this.isError = error;
    }
}
