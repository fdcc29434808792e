/*
 * Binds a RequestingDirectActivity to the views under a source view and can undo that binding. The
 * constructor finds the two text views and two buttons by id and stores them in the target's
 * fields. It also attaches debounced click listeners to the buttons that call requestClick and
 * goBack. The two button views are also kept in view2131296944 and view2131296308 so unbind can
 * detach those listeners later. unbind clears the target's fields, both listeners and the held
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
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class RequestingDirectActivity_ViewBinding<T extends RequestingDirectActivity> implements Unbinder {
    protected T target;

    private View view2131296944;

    private View view2131296308;

    @UiThread
    public RequestingDirectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.invitationTitle = Utils.findRequiredViewAsType(source, R.id.invitationTitle, "field 'invitationTitle'", MyTextView.class);
        target.infoDesc = Utils.findRequiredViewAsType(source, R.id.infoDesc, "field 'infoDesc'", MyTextView.class);
        // findRequiredView is used here, followed by castView, because the plain View is needed to
        // keep in a field and to attach a listener; the description names both the field and the
        // method so a missing id can be reported with both.
        view = Utils.findRequiredView(source, R.id.requestButton, "field 'requestButton' and method 'requestClick'");
        target.requestButton = Utils.castView(view, R.id.requestButton, "field 'requestButton'", MyButton.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'goBack'");
        target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", MyButton.class);
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.invitationTitle = null;
        target.infoDesc = null;
        target.requestButton = null;
        target.backButton = null;

        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;

        this.target = null;
    }
}
