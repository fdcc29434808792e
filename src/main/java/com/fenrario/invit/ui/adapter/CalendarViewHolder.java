/*
 * Holds one calendar day cell: the clickable root layout, the date text, and plain views for the
 * selected highlight, the current-day highlight and the invitation marker. CalendarAdapter shows
 * or hides these, and ButterKnife.bind fills them in the constructor.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class CalendarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.layoutSelected)
    View layoutSelected;

    @BindView(R.id.layoutCurrent)
    View layoutCurrent;

    @BindView(R.id.tvDate)
    MyTextView tvDate;

    @BindView(R.id.hasInvitation)
    View hasInvitation;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
