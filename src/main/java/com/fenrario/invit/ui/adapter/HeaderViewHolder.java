/*
 * Holds the root layout of a header row, so an adapter can hide or show it.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout)
    View layout;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // Looks up the layout view by its id inside itemView.
        ButterKnife.bind(this, itemView);
    }
}
