package com.jalbebex.android.app.ui.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalbebex.care.R;

/**
 * The sleep monitor's licence agreement, opened from its settings, to read. (The Roo licence,
 * RooLicenseAgreement, is a set-up step: its button goes on to the mother profile through the
 * set-up activity's host.) The toolbar's back icon behaves like the system back.
 */
public class LicenceAgreementFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licence_agreement, container, false);
        ((Toolbar) view.findViewById(R.id.licence_agreement_toolbar)).setNavigationOnClickListener(back -> requireActivity().onBackPressed());
        return view;
    }
}
