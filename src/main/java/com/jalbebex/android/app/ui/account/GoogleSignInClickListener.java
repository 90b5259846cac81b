package com.jalbebex.android.app.ui.account;

import android.content.Context;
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
        Context context = googleOption.a;
        int type = googleOption.g();
        // A type of 0 raises NullPointerException, since throwing null does so.
        if (type == 0) {
            throw null;
        }
        Intent signInIntent;
        // type minus one selects the branch. 2 adds the APPAUTH action, 3 uses the plain intent,
        // and any other value adds the NO_IMPL action.
        switch (type - 1) {
            case 2:
                t4.n_2.a.a("getFallbackSignInIntent()");
                signInIntent = t4.n_2.a(context, googleOption.d);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                signInIntent = t4.n_2.a(context, googleOption.d);
                break;
            default:
                t4.n_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = t4.n_2.a(context, googleOption.d);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // The result returns to the fragment with request code 200.
        fragment.startActivityForResult(signInIntent, 200);

    }
}
