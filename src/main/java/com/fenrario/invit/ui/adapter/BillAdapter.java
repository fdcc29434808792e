/*
 * Shows bill lines in a RecyclerView. onCreateViewHolder inflates item_bill into a BillViewHolder,
 * and onBindViewHolder fills its two text views from the BillModel at the same index. The
 * constructor keeps the caller's list itself, not a copy, so changes to it appear once the adapter
 * is notified.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.BillModel;
import com.fenrario.invit.utils.Utils;

import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<BillModel> models;

    public BillAdapter(Context context, ArrayList<BillModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        return new BillViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BillViewHolder) {
            BillViewHolder vh = (BillViewHolder) holder;
            BillModel model = models.get(position);
            // A model with id 0 shows only its name. Any other id adds a second line "@ price x
            // qty". For example, qty 2 gives the name, a line break, "@ ", the formatted price,
            // then " x 2".
            if(model.getId() == 0) {
                vh.tvType.setText(Html.fromHtml(model.getName()));
            } else {
                vh.tvType.setText(Html.fromHtml(model.getName() + "<br>"
                        + "@ " + Utils.formatRupiah(model.getPrice()) + " x " + model.getQty()));
            }
            // The value column is the currency string resource, a space, then getTotalDisplay
            // exactly as the model returns it.
            vh.tvBillValue.setText(new StringBuilder(context.getResources().getString(R.string.currency) + " " + model.getTotalDisplay()));
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

}
