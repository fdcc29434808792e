/*
 * Holds the views of one invitation card: the clickable CardView, the round user picture, name,
 * title, date, countdown and premium sign. ButterKnife.bind sets the fields in the constructor.
 * They are package-private, so CalendarInvitationAdapter in the same package can reach them.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CalendarInvitationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout)
    CardView layout;
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.tvDate)
    MyTextView tvDate;
    @BindView(R.id.tvCountDown)
    MyTextView tvCountDown;
    @BindView(R.id.ivPremiumSign)
    ImageView ivPremiumSign;

    public CalendarInvitationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
