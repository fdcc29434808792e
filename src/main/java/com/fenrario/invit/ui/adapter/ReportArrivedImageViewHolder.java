/*
 * Holds the layout, progress bar and image of one image row. ButterKnife.bind in the constructor
 * fills these fields from the inflated view, so ReportArrivedImageAdapter can use them as soon as
 * it creates the holder.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;

public class ReportArrivedImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    public ReportArrivedImageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
