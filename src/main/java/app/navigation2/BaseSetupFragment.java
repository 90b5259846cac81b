/*
 * Fragment base class that holds a field-injected config reader and a zero default code, which
 * observers read.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

import app.config.RemoteConfigReader;

import javax.inject.Inject;

public class BaseSetupFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;
    @Inject
    public RemoteConfigReader viewModel;
}
