/*
 * Inflates the fragment_baby_arrived layout through data binding and does nothing more. The
 * binding is kept in a public field, and its lifecycle owner is the fragment itself rather than
 * its view lifecycle, so LiveData bound in the layout follows the fragment's lifecycle.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalbebex.care.R;

import app.navigation.BaseFragment;

import app.databinding.PrenatalBaseBinding;

import app.di.SyncMarker;

public class BabyArrivedFragment extends BaseFragment implements SyncMarker {

    public PrenatalBaseBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baby_arrived, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
