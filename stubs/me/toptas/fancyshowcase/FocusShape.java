// Stand-in for the FancyShowCaseView tip overlay library (no version served): the shape of the focus around the
// view that a tip points at.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
