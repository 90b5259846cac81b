package com.jalbebex.android.app.ui.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ScrollContentBinding;

import com.jalbebex.care.R;

/**
 * The sleep monitor's user manual, opened from its settings: fragment_user_manual through its
 * binding. The toolbar's back icon behaves like the system back.
 */
public class UserManualFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_manual, container, false);
        binding.toolbar.setNavigationOnClickListener(back -> requireActivity().onBackPressed());
        return binding.getRoot();
    }
}
