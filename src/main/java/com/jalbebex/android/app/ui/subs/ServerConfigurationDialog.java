/*
 * Dialog that shows the bootstrap server address stored in SecureSharedPreferences, falling back
 * to AppConfig.bootstrapUrl. It passes itself to the layout so the layout's handlers can call back
 * into it. onCreate sets a title-less style, onCreateView fills the binding, and onStart sizes the
 * window.
 */
package com.jalbebex.android.app.ui.subs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.config2.AppConfig;
import app.di.SyncMarker;
import app.securestore.SecureSharedPreferences;
import app.databinding.ServerConfigBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.BootStrapRepository;

import javax.inject.Inject;

public class ServerConfigurationDialog extends DialogFragment implements SyncMarker {


    @Inject
    public SecureSharedPreferences preferences;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public BootStrapRepository bootStrapRepository;
    public ServerConfigBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater inflaterBinding = LayoutInflater.from(getActivity());
        // Inflated with no parent, so the window size comes from onStart rather than the layout
        // root.
        binding = DataBindingUtil.inflate(inflaterBinding, R.layout.server_config_dialog, null, false);
        // Lets LiveData used by the layout refresh for as long as the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setServerUrl(preferences.getString("prefs.bootstrap_server", AppConfig.bootstrapUrl));
        binding.setDialog(this);
        binding.setSecureEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is skipped entirely when there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                // Without an activity the metrics stay zero, which gives a width of 0.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                // 90% of the screen width, e.g. 1080 px gives 972 px; the height follows the
                // content.
                layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(layoutParams);
            }
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
