/*
 * Holds the single ImageView of a card row, bound by ButterKnife in the constructor. CardAdapter
 * and CardLiteAdapter both load into it and attach its click handler.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;

public class CardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    public ImageView image;

    public CardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
