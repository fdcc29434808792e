/*
 * Shows calendar day cells in a RecyclerView and keeps a single day selected. Each bind sets a
 * cell from its CalendarModel, and days not for display are muted and not clickable. A tap on a
 * shown day clears the selected flag of every other model, marks its own, reports it to the
 * OnAdapterSelected listener, then redraws the whole list so the old highlight disappears.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.CalendarModel;

import java.util.ArrayList;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CalendarAdapter";
    private Context context;
    private OnAdapterSelected listener;
    private ArrayList<CalendarModel> models;

    public CalendarAdapter(Context context, ArrayList<CalendarModel> models, OnAdapterSelected listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calender, parent, false);
        return new CalendarViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CalendarViewHolder) {
            CalendarViewHolder vh = (CalendarViewHolder) holder;
            CalendarModel model = models.get(position);
            vh.tvDate.setText(model.getDate());
            // Days not meant for display get the tertiary text colour, no indicators and no click
            // handler.
            if(!model.isDisplay()) {
                vh.tvDate.setTextColor(context.getResources().getColor(R.color.tertiaryTextColor));
                vh.hasInvitation.setVisibility(View.GONE);
                vh.layoutSelected.setVisibility(View.GONE);
                vh.layoutCurrent.setVisibility(View.GONE);
                vh.layout.setOnClickListener(null);
                return;
            }
            // Each indicator is set both ways, because a recycled holder keeps whatever visibility
            // the previous day gave it.
            vh.hasInvitation.setVisibility(model.isHasInvitation() ? View.VISIBLE : View.GONE);
            vh.layoutSelected.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
            vh.layoutCurrent.setVisibility(model.isCurrentDate() ? View.VISIBLE : View.GONE);
            // Selected or current days get white text, and other shown days use the secondary
            // colour.
            vh.tvDate.setTextColor(model.isSelected() || model.isCurrentDate()
                    ? context.getResources().getColor(R.color.white)
                    : context.getResources().getColor(R.color.secondaryTextColor));
            vh.layout.setOnClickListener(v -> {
                // The loop compares by reference, so only the tapped model object keeps its
                // selected flag.
                for (int i = 0; i < models.size(); i ++) {
                    if(models.get(i) != model) models.get(i).setSelected(false);
                }
                model.setSelected(true);
                listener.onSelected(model);
                // Every row is redrawn, since the previous selection could be on any other day.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
