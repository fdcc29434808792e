/*
 * Shows payment methods as expandable cards, each with an image, name, description and a nested
 * list of its payment types. onBindViewHolder fills a card and gives it a fresh
 * PaymentMethodBankAdapter over model.getTypeModels(), whose selections are forwarded to this
 * adapter's listener. A tap on the card toggles the nested list and flips the caret icon; the
 * expanded state lives only in the view's visibility.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.PaymentMethodModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class PaymentMethodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<PaymentMethodModel> models;
    private Context context;
    private static final String TAG = PaymentMethodListAdapter.class.getSimpleName();
    private OnAdapterSelected listener;

    public PaymentMethodListAdapter(Context c, ArrayList<PaymentMethodModel> models, OnAdapterSelected listener) {
        this.context = c;
        this.models = models;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method,parent,false);
        return new PaymentMethodListViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaymentMethodModel model = models.get(position);
        final PaymentMethodListViewHolder methodListViewHolder = (PaymentMethodListViewHolder)holder;
        // Loads the method image at 50 by 50 pixels; on failure the listener sets the placeholder
        // itself and returns false so Glide's own handling still runs, and onResourceReady returns
        // false so Glide places the image.
        Glide
                .with(context)
                .load(model.getImage())
                .override(50,50)
                .listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                methodListViewHolder.ivImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        })
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(methodListViewHolder.ivImage);

        // A new nested adapter and layout manager are made on every bind, so a recycled card never
        // keeps the previous method's types; taps in it reach the outer listener with the chosen
        // PaymentTypeModel.
        PaymentMethodBankAdapter bankAdapter = new PaymentMethodBankAdapter(context,model.getTypeModels(),o -> {
            listener.onSelected(o);
        });

        methodListViewHolder.bankList.setLayoutManager(new LinearLayoutManager(context));
        methodListViewHolder.bankList.setAdapter(bankAdapter);

        methodListViewHolder.tvName.setText(model.getName());
        methodListViewHolder.tvDescription.setText(model.getDescription());
        // Each bind starts collapsed with the down caret, so a card scrolled away and back loses
        // its expansion.
        methodListViewHolder.bankList.setVisibility(View.GONE);
        methodListViewHolder.tvCaret.setText(context.getResources().getString(R.string.ic_angle_down));
        methodListViewHolder.layout.setOnClickListener(v->{
            // The current visibility decides the direction: a collapsed list opens and shows the
            // up caret, an open one collapses and shows the down caret.
            if (methodListViewHolder.bankList.getVisibility() == View.GONE) {
                methodListViewHolder.bankList.setVisibility(View.VISIBLE);
                methodListViewHolder.tvCaret.setText(context.getResources().getString(R.string.ic_angle_up));
            } else {
                methodListViewHolder.bankList.setVisibility(View.GONE);
                methodListViewHolder.tvCaret.setText(context.getResources().getString(R.string.ic_angle_down));
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


}
