/*
 * Empty subclass of BaseFragment that adds no fields or behavior.
 */
package app.accounts;

import app.navigation.BaseFragment;

public class BaseScreenFragment extends BaseFragment {
}
