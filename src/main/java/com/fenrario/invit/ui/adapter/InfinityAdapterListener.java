/*
 * Callbacks from the paging adapters for a tapped item or a footer retry.
 */
package com.fenrario.invit.ui.adapter;

public interface InfinityAdapterListener {

    void onSelected(Object o);

    void onTryLoad();
}
