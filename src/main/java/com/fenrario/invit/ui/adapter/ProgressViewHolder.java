package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

/**
 * Footer row of the paged lists (recyclerfooter): a spinner while the next page loads and a retry
 * text after it failed.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvLoad)
    MyTextView tvLoad;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
