/*
 * Holds listener types; the one here reports a clicked item's position and where the click came
 * from.
 */
package com.bridador.base.interfaces;

public interface AppListener {

    interface OnAppItemWithTypeClickListener {
        void onAppItemClick(int position, String from);
    }
}
