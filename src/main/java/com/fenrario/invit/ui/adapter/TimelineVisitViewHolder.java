/*
 * Wraps one RecyclerView row view and runs ButterKnife binding on it, though it declares no bound
 * fields.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class TimelineVisitViewHolder extends RecyclerView.ViewHolder {
    public TimelineVisitViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
