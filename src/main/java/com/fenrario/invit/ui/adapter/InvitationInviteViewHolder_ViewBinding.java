/*
 * Links an InvitationInviteViewHolder's four fields to the views with matching ids in a source
 * view, and clears them on unbind. The constructor runs each lookup in turn. unbind nulls every
 * field and then releases the target.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationInviteViewHolder_ViewBinding<T extends InvitationInviteViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InvitationInviteViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", MyTextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.ivUser = null;
        target.tvUserName = null;
        target.cbSelect = null;

        // Releasing the target is what makes the null check above fail on a repeat call.
        this.target = null;
    }
}
