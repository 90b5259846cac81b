package com.jalbebex.android.app.ui.prenatal.roo;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.PageIndicatorBinding;
import app.di.SyncMarker;
import app.prenatal.ui.AlexaPageChangeListener;
import app.prenatal.ui.AlexaPagerAdapter;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The prenatal tab's Alexa instructions, a dialog of pages (its thermometer twin is
 * AlexaThermometerFragment). The page title reads Skip until the last page sets lastPage (the
 * binding's showIndicator), then Got it; tapping it closes the dialog.
 */
public class AlexaInstructionFragment extends DialogFragment implements SyncMarker {

    public PageIndicatorBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alexa_instruction, container, false);
        // One page a title, each with the Alexa image and its phrase.
        AlexaPagerAdapter adapter = new AlexaPagerAdapter(requireContext());
        adapter.titles = Arrays.asList(getResources().getStringArray(R.array.roo_alexa_titles));
        adapter.images = Collections.nCopies(adapter.titles.size(), R.drawable.alexa);
        adapter.items = new ArrayList<>();
        for (String phrase : getResources().getStringArray(R.array.roo_alexa_phrases)) {
            adapter.items.add(Collections.singletonList(phrase));
        }
        binding.pager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new AlexaPageChangeListener(this, adapter.titles));
        binding.setShowIndicator(false);
        binding.pageTitle.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // As in the twin: 90% of the display's width and 70% of its height, room for the pages.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * .9), (int) (metrics.heightPixels * .70));
    }
}
