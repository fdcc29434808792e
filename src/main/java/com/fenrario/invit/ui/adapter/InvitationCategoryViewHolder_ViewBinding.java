/*
 * Links an InvitationCategoryViewHolder's ivBg and tvTitle fields to the views with those ids in a
 * source view, and clears them again on unbind. The constructor does the lookups, and unbind
 * releases the target.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class InvitationCategoryViewHolder_ViewBinding<T extends InvitationCategoryViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InvitationCategoryViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBg = null;
        target.tvTitle = null;

        // Dropping the target ends the binding, which is what the null check above detects.
        this.target = null;
    }
}
