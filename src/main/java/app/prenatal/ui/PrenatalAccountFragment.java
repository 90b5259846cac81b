/*
 * Shows the prenatal account screen by inflating fragment_prenatal_account through data binding
 * and returning the binding's root view.
 */
package app.prenatal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.di.SyncMarker;
import app.databinding.ToolbarTextBinding;

import com.jalbebex.care.R;

public class PrenatalAccountFragment extends Fragment implements SyncMarker {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        ToolbarTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal_account, container,
                false);

        return binding.getRoot();
    }
}
