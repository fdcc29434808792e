/*
 * Connects a ScannerActivity to its layout by finding navTitle and giving navImage and navBack
 * debounced click listeners that call onSwitchClick and onBackPressed. The two clickable views are
 * held in view2131296860 and view2131296859 only so that unbind can remove their listeners. unbind
 * also clears navTitle and the target; a second call throws IllegalStateException because target
 * is then null.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class ScannerActivity_ViewBinding<T extends ScannerActivity> implements Unbinder {
    protected T target;

    private View view2131296860;

    private View view2131296859;

    @UiThread
    public ScannerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
        // These ids are bound only for their click methods, so the view is not cast and no field
        // of the target receives it.
        view = Utils.findRequiredView(source, R.id.navImage, "method 'onSwitchClick'");
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navTitle = null;

        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296859.setOnClickListener(null);
        view2131296859 = null;

        this.target = null;
    }
}
