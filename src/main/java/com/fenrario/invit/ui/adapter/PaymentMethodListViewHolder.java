/*
 * Holds a payment method card's views, assigned by ButterKnife.bind: the clickable CardView, the
 * method image, the name and description texts, a caret text flipped on tap, and the RecyclerView
 * for the method's payment types.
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

public class PaymentMethodListViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvDescription)
    MyTextView tvDescription;
    @BindView(R.id.tvCaret)
    MyTextView tvCaret;
    @BindView(R.id.bankList)
    RecyclerView bankList;
    @BindView(R.id.layout)
    CardView layout;
    public PaymentMethodListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
