/*
 * An empty public class in this package, declaring no fields, constructors or methods.
 */
package com.jalbebex.android.app.ui.account;

public class AccountPlaceholder {

}
