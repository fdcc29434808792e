/*
 * Wires a people row to its holder by looking up seven views in the row and storing each in the
 * matching holder field, then clearing them again on unbind.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleViewHolder_ViewBinding<T extends PeopleViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PeopleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // from source or the view is of another type, so a layout lacking any of these views fails
        // at construction.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.layoutFollow = Utils.findRequiredViewAsType(source, R.id.layoutFollow, "field 'layoutFollow'", LinearLayout.class);
        target.pbFollow = Utils.findRequiredViewAsType(source, R.id.pbFollow, "field 'pbFollow'", ProgressBar.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", MyTextView.class);
        target.ivPremiumSign = Utils.findRequiredViewAsType(source, R.id.ivPremiumSign, "field 'ivPremiumSign'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeat unbind, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.ivUser = null;
        target.tvName = null;
        target.layoutFollow = null;
        target.pbFollow = null;
        target.tvFollow = null;
        target.ivPremiumSign = null;

        // Clearing the reference makes the check above trip on any later unbind.
        this.target = null;
    }
}
