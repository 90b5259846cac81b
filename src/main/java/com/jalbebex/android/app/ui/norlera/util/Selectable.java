/*
 * Lets an object report whether it can be selected.
 */
package com.jalbebex.android.app.ui.norlera.util;

public interface Selectable {

    boolean isSelectable();
}
