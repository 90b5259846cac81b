/*
 * Hosts the roo_settings layout and supplies Dagger's dispatching injector, so that fragments
 * inside it can be injected.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class RooSettingsActivity extends FlavourBaseActivity implements HasAndroidInjector {

    /**
     * Returned by androidInjector, which is how Dagger finds the injector for this activity's
     * children.
     */
    @Inject
    public DispatchingAndroidInjector<Object>  injector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;



    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roo_settings);
    }
}
