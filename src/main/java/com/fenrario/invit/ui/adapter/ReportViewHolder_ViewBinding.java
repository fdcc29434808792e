/*
 * Connects each of the fifteen view fields of a ReportViewHolder to its view in the row, and later
 * releases them. The constructor resolves every field by resource id from source, requires it to
 * exist and to be of the field's type, and stores the holder as target. unbind reverses this by
 * nulling each field and then target. The pair forms a one-shot lifecycle: bind once, then unbind
 * once.
 */
package com.fenrario.invit.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class ReportViewHolder_ViewBinding<T extends ReportViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from source or the
    // view has another type, so a layout mismatch shows up at bind time rather than as a null
    // later.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.displayDateD = Utils.findRequiredViewAsType(source, R.id.displayDateD, "field 'displayDateD'", MyTextView.class);
    target.displayDateMY = Utils.findRequiredViewAsType(source, R.id.displayDateMY, "field 'displayDateMY'", MyTextView.class);
    target.displayDated = Utils.findRequiredViewAsType(source, R.id.displayDated, "field 'displayDated'", MyTextView.class);
    target.layoutTopRight = Utils.findRequiredViewAsType(source, R.id.layoutTopRight, "field 'layoutTopRight'", RelativeLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tvTopRight, "field 'tvTopRight'", MyTextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyTextView.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tvCountTotal, "field 'tvCountTotal'", MyTextView.class);
    target.tvCountAccepted = Utils.findRequiredViewAsType(source, R.id.tvCountAccepted, "field 'tvCountAccepted'", MyTextView.class);
    target.tvCountMaybe = Utils.findRequiredViewAsType(source, R.id.tvCountMaybe, "field 'tvCountMaybe'", MyTextView.class);
    target.tvCountNo = Utils.findRequiredViewAsType(source, R.id.tvCountNo, "field 'tvCountNo'", MyTextView.class);
    target.btnViewDetail = Utils.findRequiredViewAsType(source, R.id.btnViewDetail, "field 'btnViewDetail'", MyButton.class);
    target.ivRibbon = Utils.findRequiredViewAsType(source, R.id.ivRibbon, "field 'ivRibbon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so failing here stops a double release from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.layoutTop = null;
    target.displayDateD = null;
    target.displayDateMY = null;
    target.displayDated = null;
    target.layoutTopRight = null;
    target.tvTopRight = null;
    target.layoutBottom = null;
    target.tvDescription = null;
    target.tvCountTotal = null;
    target.tvCountAccepted = null;
    target.tvCountMaybe = null;
    target.tvCountNo = null;
    target.btnViewDetail = null;
    target.ivRibbon = null;

    // Cleared last, after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
