package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;

/**
 * Wires the holder's image to R.id.image in source; the lookup throws if the view is absent or of
 * another type.
 */
public class CardViewHolder_ViewBinding<T extends CardViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;

        this.target = null;
    }
}
