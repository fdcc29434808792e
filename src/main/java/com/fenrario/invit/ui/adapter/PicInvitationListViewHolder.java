/*
 * Holds the views of one invitation row, filled by ButterKnife so PicInvitationListAdapter can
 * toggle the image, video and web content views and set the text fields.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PicInvitationListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout)
    CardView layout;
    @BindView(R.id.ivContent)
    ImageView ivContent;
    /**
     * Bound to the cropTextureView id, which differs from the field name.
     */
    @BindView(R.id.cropTextureView)
    VideoView vdContent;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.dateStartDisplay)
    MyTextView dateStartDisplay;
    @BindView(R.id.timeStartEnd)
    MyTextView timeStartEnd;
    @BindView(R.id.tvVenue)
    MyTextView tvVenue;
    @BindView(R.id.layoutHandle)
    LinearLayout layoutHandle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;


    public PicInvitationListViewHolder(View itemView) {
        super(itemView);
        // Fills every annotated field from itemView; the adapter reads them only after this has
        // run.
        ButterKnife.bind(this, itemView);
    }
}
