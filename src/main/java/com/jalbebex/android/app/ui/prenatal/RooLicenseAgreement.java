package com.jalbebex.android.app.ui.prenatal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.databinding.RooLicenseBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.norlera.sleep.ActionClickListener;
import app.prenatal.CheckChangeListener;

import com.jalbebex.care.R;

/**
 * The Roo licence agreement shown before the mother profile is created: the next button is
 * enabled only while the agreement is accepted, and it leads to profile creation.
 */
public class RooLicenseAgreement extends BaseFragment implements SyncMarker {
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    public RooLicenseBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roo_license, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setLicenseAgreement(this);
        binding.setLoading(agreementChecked);
        binding.acceptRadio.setOnCheckedChangeListener(new CheckChangeListener(this));
        binding.nextButton.setOnClickListener(new ActionClickListener(this));
        return binding.getRoot();
    }
}
