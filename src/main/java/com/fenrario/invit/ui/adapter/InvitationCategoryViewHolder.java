/*
 * Holds the background image and title of a category row, looked up by id when the holder is
 * created.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationCategoryViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ivBg)
    public ImageView ivBg;
    @BindView(R.id.tvTitle) public MyTextView tvTitle;

    public InvitationCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
