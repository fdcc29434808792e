/*
 * Connects the forgot-password layout to the activity: the constructor looks up the email field
 * and two buttons in the given root view, stores the field on the target, and attaches debounced
 * click listeners that call onSendClick and onBackPressed. unbind reverses this by clearing the
 * field, the listeners and the target.
 */
package com.fenrario.invit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyEditText;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * The button references are kept only so unbind can detach their listeners later.
     */
    private View view2131296363;
    private View view2131296344;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing from the layout or has another type, so a
        // broken layout fails at bind time.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", MyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSendClick'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onBackPressed'");
        view2131296344 = view;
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
        // target is nulled at the end of this method, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etEmail = null;

        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;

        this.target = null;
    }
}
