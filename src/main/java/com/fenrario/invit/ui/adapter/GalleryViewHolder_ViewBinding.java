/*
 * Fills a GalleryViewHolder's ivImage and layout fields from the views with matching ids under
 * source, and clears them again on unbind. ButterKnife's findRequiredViewAsType throws when a view
 * is missing or has the wrong type.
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

/**
 * Binds the gallery cell's image and layout by id.
 */
public class GalleryViewHolder_ViewBinding<T extends GalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.layout = null;

    // Dropping the target marks this binding as cleared for the check above.
    this.target = null;
  }
}
