/*
 * Holds the views of one arrival row: a circular user image, the name, arrival date and arrival
 * time texts, and the outer layout. ButterKnife.bind in the constructor fills all five fields from
 * the given view, so they are ready as soon as the holder exists.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportArrivedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvArrivedDate)
    MyTextView tvArrivedDate;
    @BindView(R.id.tvArrivedTime)
    MyTextView tvArrivedTime;
    @BindView(R.id.layout)
    LinearLayout layout;

    public ReportArrivedViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
