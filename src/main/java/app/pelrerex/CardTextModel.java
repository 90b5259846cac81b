package app.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.GotItCardBinding;
import app.sleep2.SleepDeviceViewModel;

import com.jalbebex.care.R;

/**
 * The Lux link benefits dialog ("LinkDialog", R.layout.dialog_link_benefits). Its argument
 * IS_LINKED is bound as gotIt; the binding's link button dismisses it and moves viewModel to
 * INITIATE, its other button only dismisses. The host creates the SleepDeviceViewModel in its
 * activity before showing it.
 */
public class CardTextModel extends DialogFragment {

    public SleepDeviceViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GotItCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_link_benefits, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(SleepDeviceViewModel.class);
        binding.setItem(this);
        binding.setGotIt(requireArguments().getBoolean("IS_LINKED"));
        return binding.getRoot();
    }
}
