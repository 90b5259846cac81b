package com.jalbebex.android.app.ui.account;

import android.content.Intent;
import android.view.View;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/**
 * Starts the Google sign-in flow when clicked.
 */
public class GoogleSignInClickListener implements View.OnClickListener {

    public final SocialLoginBaseFragment fragment;

    public GoogleSignInClickListener(SocialLoginBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // signInType is set to 0 before the intent launches.
        fragment.signInType = 0;
        GoogleSignInClient googleOption = fragment.googleSignInClient;
        // The client picks the sign-in flow that the device supports.
        Intent signInIntent = googleOption.getSignInIntent();
        // The result returns to the fragment with request code 200.
        fragment.startActivityForResult(signInIntent, 200);

    }
}
