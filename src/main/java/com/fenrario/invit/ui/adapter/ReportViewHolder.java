/*
 * Holds the views of one report card row: a date block at the top, a top-right label, a
 * description with total, accepted, maybe and no counts, a detail button and a ribbon image. The
 * fields are filled once per inflated row, so an adapter can set texts, visibility and click
 * handlers on each bind.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class ReportViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.displayDateD)
    MyTextView displayDateD;
    @BindView(R.id.displayDateMY)
    MyTextView displayDateMY;
    @BindView(R.id.displayDated)
    MyTextView displayDated;
    @BindView(R.id.layoutTopRight)
    RelativeLayout layoutTopRight;
    @BindView(R.id.tvTopRight)
    MyTextView tvTopRight;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tvDescription)
    MyTextView tvDescription;
    @BindView(R.id.tvCountTotal)
    MyTextView tvCountTotal;
    @BindView(R.id.tvCountAccepted)
    MyTextView tvCountAccepted;
    @BindView(R.id.tvCountMaybe)
    MyTextView tvCountMaybe;
    @BindView(R.id.tvCountNo)
    MyTextView tvCountNo;
    @BindView(R.id.btnViewDetail)
    MyButton btnViewDetail;
    @BindView(R.id.ivRibbon)
    ImageView ivRibbon;

    public ReportViewHolder(View view) {
        super(view);
        // Must run before any field is read, since until then every view field is null.
        ButterKnife.bind(this, view);
    }
}
