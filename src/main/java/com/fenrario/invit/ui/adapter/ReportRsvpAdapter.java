/*
 * Shows InvitationRsvpModel people, with image and name, between a header row at position 0 and a
 * loading footer at models.size()+1, so item position p reads models.get(p-1). Whether a row shows
 * the model's reason depends on the status of the hosting ReportDetailActivity, which is read on
 * every bind. The footer's progress bar and retry action follow the isLoading and isError flags
 * from setLoading and setError, and take effect the next time the footer is bound.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.InvitationRsvpModel;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.utils.Log;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ReportRsvpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ReportRsvpAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private boolean isLoading = false;
    private boolean isError = false;

    private ArrayList<InvitationRsvpModel> models;
    private Context context;
    private InfinityAdapterListener listener;

    public ReportRsvpAdapter(ArrayList<InvitationRsvpModel> models, Context context, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            Log.d(TAG, "item");
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_rsvp_people, parent, false);
            return new ReportRsvpViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            // The header gets no binding in onBindViewHolder, so it shows this layout as inflated.
            View v = LayoutInflater.from(context).inflate(R.layout.timeline_header_zero, parent, false);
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
        if (holder instanceof ReportRsvpViewHolder) {

            final ReportRsvpViewHolder rsvpHolder = (ReportRsvpViewHolder) holder;
            final InvitationRsvpModel model = models.get( (position-1));

            // The placeholder shows until the image arrives; centerCrop fills ivUser and trims any
            // overflow.
            Glide.with(context)
                    .load(model.getUserImage())
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .centerCrop()
                    .into(rsvpHolder.ivUser);
            rsvpHolder.tvName.setText(model.getName());

            // The adapter must be given a ReportDetailActivity as its context, or this cast
            // throws, and getStatus must not return null. The status is read per bind, so rows
            // bound after it changes show the new state.
            if (((ReportDetailActivity)context).getStatus().equals("not_available")) {
                rsvpHolder.tvReason.setVisibility(View.VISIBLE);
                rsvpHolder.tvReason.setText(model.getReason());
            }else {
                // Hidden explicitly so that a recycled row doesn't keep a reason shown under
                // another status.
                rsvpHolder.tvReason.setVisibility(View.GONE);
            }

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

    private boolean isPositionFooter(int position) {
        // For 2 people the footer is at position 3.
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
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


}
