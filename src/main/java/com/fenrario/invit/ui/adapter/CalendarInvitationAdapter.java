/*
 * Lists invitations on the calendar screen, one card per CalendarInvitationModel. A bind shows the
 * premium sign, user name, title, a countdown from now to the start date and time, the user's
 * picture loaded by Glide, and the formatted start date. Tapping the card passes the model to the
 * OnAdapterSelected listener.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CalendarInvitationModel;
import com.fenrario.invit.utils.DateTimeUtils;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CalendarInvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CalendarInvitationAdapter";
    private Context context;
    private OnAdapterSelected listener;
    private ArrayList<CalendarInvitationModel> models;

    public CalendarInvitationAdapter(Context context, ArrayList<CalendarInvitationModel> models, OnAdapterSelected listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_invitation, parent, false);
        return new CalendarInvitationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CalendarInvitationViewHolder) {
            CalendarInvitationViewHolder vh = (CalendarInvitationViewHolder) holder;
            CalendarInvitationModel model = models.get(position);
            vh.ivPremiumSign.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            // Utils.displayDate declares ParseException. It runs last, so if it throws, the
            // countdown, image and click handler are already set for this row.
            try {
                vh.tvName.setText(model.getUserName());
                vh.tvTitle.setText(model.getTitle());
                // The start date and time are joined with a space, and the result must match
                // yyyy-MM-dd HH:mm:ss to parse.
                String date = model.getDateStart() + " " + model.getTimeStart();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date future;
                try {
                    future = sdf.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // On a parse failure, future becomes null and is passed to printDifference as
                    // is.
                    future = null;
                }
                // The countdown is computed once, at bind time, and changes only when the row is
                // bound again.
                vh.tvCountDown.setText(DateTimeUtils.printDifference(new Date(), future));
                Glide.with(context)
                        .load(model.getUserImage())
                        .override(100, 100)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Shows the placeholder on failure. Returning true keeps Glide
                                // from replacing it.
                                vh.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded picture into ivUser
                                // itself.
                                return false;
                            }
                        })
                        .into(vh.ivUser);
                vh.layout.setOnClickListener(v -> listener.onSelected(model));
                vh.tvDate.setText(Utils.displayDate(model.getDateStart() + " " + model.getTimeStart()));
            } catch (ParseException e) {
                e.printStackTrace();
                // The date is blanked so that a recycled card does not keep another invitation's
                // date.
                vh.tvDate.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
