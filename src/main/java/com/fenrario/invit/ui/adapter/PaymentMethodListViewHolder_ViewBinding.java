/*
 * Wires a payment-method list row to its holder by looking up six views in the row and storing
 * each in the matching holder field, then clearing those fields on unbind.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PaymentMethodListViewHolder_ViewBinding<T extends PaymentMethodListViewHolder> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread; each lookup goes through ButterKnife's findRequiredViewAsType, which
     * fails with an IllegalStateException naming the quoted field if the id is absent from source
     * or the view has another type.
     */
    @UiThread
    public PaymentMethodListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyTextView.class);
        target.tvCaret = Utils.findRequiredViewAsType(source, R.id.tvCaret, "field 'tvCaret'", MyTextView.class);
        target.bankList = Utils.findRequiredViewAsType(source, R.id.bankList, "field 'bankList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding lands here, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvCaret = null;
        target.bankList = null;

        // Dropping the holder reference lets the binding no longer keep the holder or its views
        // reachable.
        this.target = null;
    }
}
