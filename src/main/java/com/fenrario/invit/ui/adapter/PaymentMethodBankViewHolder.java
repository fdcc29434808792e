/*
 * Holds a bank row's views, the clickable RelativeLayout and the name text, assigned by
 * ButterKnife.bind from the item view when the holder is created.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PaymentMethodBankViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tvName)
    MyTextView tvName;
    public PaymentMethodBankViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
