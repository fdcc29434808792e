/*
 * Receives the item picked in a ListDialog, passed as a plain Object.
 */
package com.fenrario.invit.utils.dialog;

public interface OnDialogSelected {
    void onSelected(Object selected);
}
