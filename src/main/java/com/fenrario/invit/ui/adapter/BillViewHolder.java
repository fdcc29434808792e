/*
 * Holds the two text views of one bill row, found by ID when ButterKnife.bind runs in the
 * constructor, so BillAdapter can set them on each bind.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class BillViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvType)
    public MyTextView tvType;

    @BindView(R.id.tvBillValue)
    public MyTextView tvBillValue;

    public BillViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
