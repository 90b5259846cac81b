package app.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.ReadingCardBinding;

import com.jalbebex.care.R;

/**
 * The privacy confirmation dialog (R.layout.dialog_privacy_enable). Its binding dismisses the
 * dialog and then runs primaryListener (confirm) or secondaryListener (cancel); the host sets both
 * before showing it.
 */
public class ConfirmDialogFragment extends DialogFragment {

    public View.OnClickListener primaryListener;
    public View.OnClickListener secondaryListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ReadingCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_enable, container, false);
        binding.setViewData(this);
        return binding.getRoot();
    }
}
