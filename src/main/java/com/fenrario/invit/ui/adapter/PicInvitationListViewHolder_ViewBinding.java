/*
 * Wires an invitation row to its holder by looking up ten views in the row and storing each in the
 * matching holder field, then clearing them again on unbind.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PicInvitationListViewHolder_ViewBinding<T extends PicInvitationListViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PicInvitationListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // from source or the view is not of the given class, so the row layout must hold all ten
        // views.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
        // The id and the field name differ here; the message names the field, so an error points
        // at vdContent even though the layout id is cropTextureView.
        target.vdContent = Utils.findRequiredViewAsType(source, R.id.cropTextureView, "field 'vdContent'", VideoView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
        target.dateStartDisplay = Utils.findRequiredViewAsType(source, R.id.dateStartDisplay, "field 'dateStartDisplay'", MyTextView.class);
        target.timeStartEnd = Utils.findRequiredViewAsType(source, R.id.timeStartEnd, "field 'timeStartEnd'", MyTextView.class);
        target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", MyTextView.class);
        target.layoutHandle = Utils.findRequiredViewAsType(source, R.id.layoutHandle, "field 'layoutHandle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind fails here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.ivContent = null;
        target.webView = null;
        target.layoutVideo = null;
        target.vdContent = null;
        target.tvTitle = null;
        target.dateStartDisplay = null;
        target.timeStartEnd = null;
        target.tvVenue = null;
        target.layoutHandle = null;

        // Dropping the reference lets the holder and its views no longer be kept reachable through
        // this binding.
        this.target = null;
    }
}
