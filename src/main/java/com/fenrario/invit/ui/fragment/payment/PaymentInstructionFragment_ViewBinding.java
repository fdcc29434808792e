/*
 * Binds PaymentInstructionFragment to its layout. Five views are looked up by id, checked for type
 * and stored in the fragment's fields, and the header row also gets a click handler that calls
 * onShowInstructionClick. unbind clears those fields and the listener.
 */
package com.fenrario.invit.ui.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.MyTextView;

public class PaymentInstructionFragment_ViewBinding<T extends PaymentInstructionFragment> implements Unbinder {
  protected T target;

  private View view2131296995;

  @UiThread
  public PaymentInstructionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // showInstruction is both a field and a click target, so its one lookup message names both;
    // the same view is kept in view2131296995 for unbind.
    view = Utils.findRequiredView(source, R.id.showInstruction, "field 'showInstruction' and method 'onShowInstructionClick'");
    target.showInstruction = Utils.castView(view, R.id.showInstruction, "field 'showInstruction'", RelativeLayout.class);
    view2131296995 = view;
    // Rapid repeat taps are collapsed into one, so a double tap toggles the section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowInstructionClick();
      }
    });
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", LinearLayout.class);
    target.tvShowInstruction = Utils.findRequiredViewAsType(source, R.id.tvShowInstruction, "field 'tvShowInstruction'", MyTextView.class);
    target.icCaret = Utils.findRequiredViewAsType(source, R.id.icCaret, "field 'icCaret'", MyTextView.class);
    target.textInstruction = Utils.findRequiredViewAsType(source, R.id.textInstruction, "field 'textInstruction'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showInstruction = null;
    target.instruction = null;
    target.tvShowInstruction = null;
    target.icCaret = null;
    target.textInstruction = null;

    view2131296995.setOnClickListener(null);
    view2131296995 = null;

    this.target = null;
  }
}
