/*
 * Dialog button handler that opens a share chooser with a prefilled support email. The recipient
 * is fixed, the subject is built from the app name resource, and the body comes from
 * email_content. The chooser is started for a result through the fragment, so the fragment's
 * result callback gets the outcome.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.care.R;

import java.util.Objects;

public class AudioSource implements DialogInterface.OnClickListener{
    public final BtDeviceDiscoveryFragment fragment;

    public AudioSource(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // message/rfc822 is the MIME type of an email message, which steers the chooser toward
        // mail apps.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_brand_application_name) + ", V1.01.42");
        emailIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.email_content));
        fragment.startActivityForResult(Intent.createChooser(emailIntent, fragment.getString(R.string.request_cancellation)), 888);
    }
}
