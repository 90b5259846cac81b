/*
 * A public class with no fields, methods or constructors of its own.
 */
package com.jalbebex.android.app.ui.account;

public class EmptyHolder {
}
