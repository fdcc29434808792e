/*
 * Shows a list of ListDialogModel items in a RecyclerView, with an optional title and a search box
 * that filters the items by title. The constructor binds the views, wires the search listeners and
 * builds the adapter over the caller's list. Each keystroke builds a new filtered list and hands
 * it to the adapter, and the full list is never changed. Picking an item reports it to
 * OnDialogSelected and then dismisses the dialog.
 */
package com.fenrario.invit.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.ListDialogModel;
import com.fenrario.invit.ui.adapter.ListDialogAdapter;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;

import java.util.ArrayList;

public class ListDialog extends Dialog {

    @BindView(R.id.txtTitle)
    MyTextView txtTitle;
    @BindView(R.id.etSearch)
    MyEditText etSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutSearch)
    RelativeLayout layoutSearch;

    private String keySearch;
    private ListDialogAdapter adapter;

    public ListDialog(@NonNull Context context, final ArrayList<ListDialogModel> data, OnDialogSelected onDialogSelected) {
        super(context, R.style.TransparentDialogTheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dialog_list);
        ButterKnife.bind(this);

        keySearch = "";

        // While the search field has focus the llSearch row is hidden, and it comes back when
        // focus leaves.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            llSearch.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the original data each time, not the last result, so deleting characters
                // widens the list again. adapter is only assigned further down the constructor,
                // but text events can only arrive after construction ends.
                keySearch = etSearch.getText().toString();
                ArrayList<ListDialogModel> filter = filter(data, keySearch);
                adapter.setFilter(filter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListDialogAdapter(data, (o) -> {
            onDialogSelected.onSelected(o);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        setCanceledOnTouchOutside(true);

    }

    public void setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
    }

    public void setSearch(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        layoutSearch.setVisibility(visibility);
    }


    /**
     * Matches by case-insensitive substring. The key "an" keeps the titles "Banana" and "ANT" but
     * drops "Bee". An empty key matches every title, so clearing the search brings back the full
     * list in its original order.
     */
    private ArrayList<ListDialogModel> filter(ArrayList<ListDialogModel> data, String key_search) {

        String key = key_search.toLowerCase();
        ArrayList<ListDialogModel> results = new ArrayList<>();

        for (ListDialogModel listDialogModel : data) {
            if (listDialogModel.getTitle().toLowerCase().contains(key)) {
                results.add(listDialogModel);
            }
        }
        return results;
    }

}
