/*
 * Lists the PaymentTypeModel entries of one payment method, one row per entry showing its name. A
 * tap on a row passes that model to the OnAdapterSelected listener; PaymentMethodListAdapter uses
 * this adapter for the nested list inside each payment method card.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.PaymentTypeModel;

import java.util.ArrayList;

public class PaymentMethodBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<PaymentTypeModel> models;
    private Context context;
    private OnAdapterSelected listener;

    public PaymentMethodBankAdapter(Context c, ArrayList<PaymentTypeModel> models, OnAdapterSelected listener) {
        this.context = c;
        this.models = models;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method_bank,parent,false);
        return new PaymentMethodBankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentMethodBankViewHolder paymentMethodBankViewHolder = (PaymentMethodBankViewHolder)holder;
        // Rows map one to one onto the models, with no header or footer, so position indexes the
        // list directly.
        PaymentTypeModel model = models.get(position);
        paymentMethodBankViewHolder.tvName.setText(model.getName());

        // The captured model is the one bound at this position, so recycled rows report their
        // current entry.
        paymentMethodBankViewHolder.layout.setOnClickListener(v-> listener.onSelected(model));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


}
