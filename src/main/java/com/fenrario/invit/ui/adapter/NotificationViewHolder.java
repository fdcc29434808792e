/*
 * Holds one notification row's views, assigned by ButterKnife.bind: the clickable layout whose
 * background marks read state, a circular user image, and text views for name, title and time.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.tvTime)
    MyTextView tvTime;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
