/*
 * Empty Fragment subclass that adds no fields, views or behavior.
 */
package app.accounts;

import androidx.fragment.app.Fragment;

public class StubFragment extends Fragment {
}
