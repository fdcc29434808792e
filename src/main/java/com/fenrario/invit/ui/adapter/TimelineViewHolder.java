/*
 * Holds the views of one timeline card row, which ButterKnife.bind finds in the constructor so the
 * adapter can set text, images, visibility and click listeners on them directly. Each field is
 * assigned once per holder and reused whenever RecyclerView recycles the row for another model.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimelineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout)
    public CardView layout;
    @BindView(R.id.ivUser)
    public CircleImageView ivUser;
    @BindView(R.id.tvUserName)
    public MyTextView tvUserName;
    @BindView(R.id.tvTime)
    public MyTextView tvTime;
    @BindView(R.id.ivTopList)
    public ImageView ivTopList;
    @BindView(R.id.webView)
    public WebView webView;
    /**
     * Package-private rather than public, so only classes in this package, such as the adapter,
     * can reach it.
     */
    @BindView(R.id.webViewCover)
    View webViewCover;
    @BindView(R.id.layoutVideo)
    public RelativeLayout layoutVideo;
    @BindView(R.id.cropTextureView)
    public ImageView vdContent;
    @BindView(R.id.ivContent)
    public ImageView ivContent;
    @BindView(R.id.tvTitle)
    public MyTextView tvTitle;
    @BindView(R.id.dateStartDisplay)
    public MyTextView dateStartDisplay;
    @BindView(R.id.timeStartEnd)
    public MyTextView timeStartEnd;
    @BindView(R.id.tvVenue)
    public MyTextView tvVenue;
    @BindView(R.id.btnResponse)
    public MyButton btnResponse;
    @BindView(R.id.btnRequest)
    public MyButton btnRequest;
    @BindView(R.id.btnRequestStatus)
    public MyButton btnRequestStatus;
    @BindView(R.id.btnQrCode)
    public MyButton btnQrCode;
    @BindView(R.id.ivPremiumSign)
    public ImageView ivPremiumSign;

    /**
     * Package-private, so holders are created only from this package; binding finishes before any
     * field is read.
     */
    TimelineViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
