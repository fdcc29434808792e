/*
 * Binds the fragment's eight view fields to views looked up by id in the inflated layout, and
 * clears them again. The constructor fills each field and fails if a view is missing or has the
 * wrong type. unbind sets every field to null and can succeed only once per binding.
 */
package com.fenrario.invit.ui.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class ProfileVisitStatusFragment_ViewBinding<T extends ProfileVisitStatusFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProfileVisitStatusFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or has
        // another type, which helps trace a mismatch with the layout.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmptyTimeline = Utils.findRequiredViewAsType(source, R.id.layoutEmptyTimeline, "field 'layoutEmptyTimeline'", RelativeLayout.class);
        target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
        target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
        target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
        target.btnCreateInvitation = Utils.findRequiredViewAsType(source, R.id.btnCreateInvitation, "field 'btnCreateInvitation'", MyButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared by the first and throws, so each
        // binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipe = null;
        target.recyclerView = null;
        target.layoutEmptyTimeline = null;
        target.stateSearchProgress = null;
        target.stateSearchError = null;
        target.tvStateSearchError = null;
        target.btnCreateInvitation = null;
        target.tvTitle = null;

        // Dropping the reference releases the fragment and marks this binding as cleared for the
        // check above.
        this.target = null;
    }
}
