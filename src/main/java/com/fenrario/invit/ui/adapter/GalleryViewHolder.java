/*
 * Holds the views of one gallery row, looked up by id when the holder is created.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layout)
    RelativeLayout layout;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView's children, so they are set before any bind.
        ButterKnife.bind(this, itemView);
    }

}
