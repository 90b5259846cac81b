/*
 * Hosts the pelrerex details screen by setting its layout as the activity content, and declares an
 * injected DispatchingAndroidInjector field.
 */
package com.jalbebex.android.app.ui.pelrerex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

/**
 * Only sets activity_pelrerex_details as its content; no other setup happens in onCreate.
 */
public class PelrerexDetailsActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * Annotated for Dagger member injection; nothing in this class reads the field.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything shown on the screen comes from this layout.
        setContentView(R.layout.activity_pelrerex_details);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return null;
    }
}
