/*
 * Links the views of a comment row to an InvitationCommentViewHolder's fields by id, and clears
 * them on unbind. The constructor looks up all five views from the source view. unbind nulls each
 * field and then releases the target.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationCommentViewHolder_ViewBinding<T extends InvitationCommentViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InvitationCommentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", MyTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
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
        target.tvName = null;
        target.tvComment = null;
        target.tvTime = null;

        // Releasing the target is what makes the null check above fail on a repeat call.
        this.target = null;
    }
}
