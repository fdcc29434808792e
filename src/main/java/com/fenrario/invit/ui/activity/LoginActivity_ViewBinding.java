/*
 * Connects the login layout to the activity: the constructor stores the email and password fields
 * on the target and attaches debounced click listeners so the login, sign-up and forgot buttons
 * call onLoginClick, onSignUpClick and onForgotClick. The three button references are kept only so
 * unbind can remove those listeners. unbind nulls the fields, detaches the listeners and clears
 * target.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View view2131296344;
    private View view2131296365;
    private View view2131296343;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the layout or the view is not a MyEditText,
        // so a mismatched layout fails at bind time.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", MyEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", MyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
        view2131296344 = view;
        // The debouncing listener ignores a quick second tap, so a double tap does not post two
        // login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSignUpClick'");
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignUpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnForgot, "method 'onForgotClick'");
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etEmail = null;
        target.etPassword = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the activity.
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;

        this.target = null;
    }
}
