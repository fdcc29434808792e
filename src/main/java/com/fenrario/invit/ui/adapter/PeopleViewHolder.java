/*
 * Holds the views of one people row, filled by ButterKnife from the row's layout when the holder
 * is built.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.layoutFollow)
    LinearLayout layoutFollow;
    @BindView(R.id.pbFollow)
    ProgressBar pbFollow;
    @BindView(R.id.tvFollow)
    MyTextView tvFollow;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ivPremiumSign)
    ImageView ivPremiumSign;

    public PeopleViewHolder(View itemView) {
        super(itemView);
        // Must run before PeopleAdapter binds this holder, since it fills every annotated field
        // from itemView.
        ButterKnife.bind(this, itemView);
    }
}
