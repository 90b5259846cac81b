/*
 * Implements a click listener whose constructor ignores its Observer argument and whose handler
 * does nothing.
 */
package com.jalbebex.android.app.ui.account;

import android.view.View;

public class SignUpClickListener implements View.OnClickListener{

    public SignUpClickListener(androidx.lifecycle.Observer<?> onClickListener) {

    }

    // No-op click handler.
    @Override
    public void onClick(View view) {

    }
}
