/*
 * Callbacks for people rows: follow taps, footer retries and row taps.
 */
package com.fenrario.invit.ui.adapter;

public interface OnPeopleSelected {
    void onFollowClick(Object o, int position);
    void onTryLoad();
    void onLayoutClick(Object o);
}
