/*
 * Holds the views of one comment row, looked up by id when the holder is created.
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

public class InvitationCommentViewHolder extends RecyclerView.ViewHolder{

    /**
     * InvitationCommentAdapter loads the commenter's image into this view.
     */
    @BindView(R.id.ivUser)
    CircleImageView ivUser;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvComment)
    MyTextView tvComment;
    /**
     * InvitationCommentAdapter writes the comment's creation time here.
     */
    @BindView(R.id.tvTime)
    MyTextView tvTime;
    @BindView(R.id.layout)
    RelativeLayout layout;

    public InvitationCommentViewHolder(View itemView) {
        super(itemView);
        // Must run before the adapter binds, because onBindViewHolder writes straight to these
        // fields.
        ButterKnife.bind(this, itemView);
    }
}
