package com.jalbebex.android.app.ui.account;

// Empty marker type taken by the ShowEmailVerificationDirections constructor.
public class NavArgsPlaceholder {
}
