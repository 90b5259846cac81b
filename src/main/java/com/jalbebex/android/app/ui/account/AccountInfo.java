/*
 * Declares an account-package interface that has no members of its own.
 */
package com.jalbebex.android.app.ui.account;

public interface AccountInfo {
}
