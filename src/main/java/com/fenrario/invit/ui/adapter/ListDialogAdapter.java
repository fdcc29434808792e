/*
 * Lists ListDialogModel titles, one plain row each, and reports the tapped model through
 * OnAdapterSelected. setFilter swaps in a new list and redraws every row, so the rows follow the
 * latest list passed in.
 */
package com.fenrario.invit.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.ListDialogModel;

import java.util.ArrayList;

public class ListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<ListDialogModel> models;
    private OnAdapterSelected listener;

    public ListDialogAdapter(ArrayList<ListDialogModel> models, OnAdapterSelected listener) {
        this.models = models;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_dialog,parent,false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListDialogViewHolder listDialogViewHolder = (ListDialogViewHolder) holder;
        ListDialogModel model = models.get(position);
        listDialogViewHolder.tvName.setText(model.getTitle());

        // The lambda captures the model bound at this position, so recycled holders report their
        // current row.
        listDialogViewHolder.layout.setOnClickListener(v-> listener.onSelected(model));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Copies the argument into a fresh ArrayList, so later edits to it do not change the rows and
     * the constructor's list is dropped; an empty argument leaves zero rows.
     */
    public void setFilter(ArrayList<ListDialogModel> list){
        models = new ArrayList<>();
        models.addAll(list);
        notifyDataSetChanged();
    }
}
