/*
 * Holds the views of one selectable invite row: a layout, a round user image, a user name, a count
 * and a selection checkbox. They are looked up by id when the holder is created.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationInviteCircleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvUserName)
    MyTextView tvUserName;
    @BindView(R.id.tvCount)
    MyTextView tvCount;
    /**
     * The checkbox used to mark this row as selected.
     */
    @BindView(R.id.cbSelect)
    CheckBox cbSelect;

    public InvitationInviteCircleViewHolder(View itemView) {
        super(itemView);
        // Fills all five fields from itemView, so they are ready before the holder is first bound.
        ButterKnife.bind(this, itemView);
    }
}
