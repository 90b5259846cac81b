/*
 * Abstract base for the app's job services; it holds two injected fields that subclasses share and
 * a no-op onHandleWork for them to override.
 */
package com.jalbebex.android.app.service;

import app.prefs.AppPreferences;

import android.content.Intent;

import androidx.core.app.GenericJobIntentService;

import com.jalbebex.sdk.model.repository.MideNixRepository;

import javax.inject.Inject;

public abstract class FlavourJobIntentService extends GenericJobIntentService {
    @Inject
    public MideNixRepository mideNixRepository;
    @Inject
    public AppPreferences sessionManager;
    @Override
    public void onHandleWork(Intent intent) {
        // Subclasses do their own work here.
    }
}
