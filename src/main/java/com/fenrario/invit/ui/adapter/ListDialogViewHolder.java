/*
 * Holds a list-dialog row's views, a LinearLayout that takes clicks and a MyTextView for the
 * title, assigned by ButterKnife.bind from the item view.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ListDialogViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tvName)
    MyTextView tvName;
    public ListDialogViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
