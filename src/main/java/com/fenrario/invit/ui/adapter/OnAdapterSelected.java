/*
 * A single callback that reports a tapped row's model as an Object.
 */
package com.fenrario.invit.ui.adapter;

public interface OnAdapterSelected {
    void onSelected(Object o);
}
