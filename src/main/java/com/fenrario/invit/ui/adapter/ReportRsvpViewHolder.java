/*
 * Holds the views of one RSVP report row (an avatar, a name and a reason inside a LinearLayout) so
 * an adapter can fill them on each bind without looking them up again.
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

public class ReportRsvpViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvReason)
    MyTextView tvReason;

    public ReportRsvpViewHolder(View itemView) {
        super(itemView);
        // Fills all four @BindView fields once per inflated row; later binds only reuse them.
        ButterKnife.bind(this, itemView);
    }
}
