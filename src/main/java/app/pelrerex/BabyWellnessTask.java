/*
 * Runnable that performs one deferred action on a baby wellness fragment, picked by the type code
 * given at construction, so it can be posted to a handler or executor. Codes 0 and 1 run the hint
 * check, 2 asks whether a hint is needed, 3 refreshes the adapter, 4 attaches a layout listener,
 * and 5 and any other value re-enable the list and show the activity's showcase.
 */
package app.pelrerex;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;

import app.databinding.BabyWellnessBinding;
import app.support2.LifecycleBoundValue;

public final class BabyWellnessTask implements Runnable {
    public final BabyWellnessFragment fragment;
    public final int type;

    public BabyWellnessTask(BabyWellnessFragment babyWellnessFragment, int type) {
        this.type = type;
        this.fragment = babyWellnessFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                this.fragment.checkShowHint();
                return;
            }
            case 1: {
                this.fragment.checkShowHint();
                return;
            }
            case 2: {
                this.fragment.needToShowHint();
                return;
            }
            case 3: {
                // Redraws every row from the adapter's current device list.
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                BabyWellnessFragment babyWellnessFragment = this.fragment;
                LifecycleBoundValue bindingHolder = babyWellnessFragment.binding;
                // The holder and its value can both be null once the view is gone, so the listener
                // is only added when a binding exists.
                if (bindingHolder != null) {
                    Object binding = bindingHolder.value;
                    if (binding != null) {
                        ((BabyWellnessBinding) binding).recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(babyWellnessFragment.secondLayoutListener);
                    }
                }
                return;
            }
            case 5: {
                BabyWellnessFragment babyWellnessFragment = this.fragment;
                // The fragment must still be added, visible and attached; otherwise nothing
                // happens, since the binding and the FlavourBaseActivity cast both need a live
                // view and activity.
                if (babyWellnessFragment.isAdded() && babyWellnessFragment.isVisible() && babyWellnessFragment.getActivity() != null) {
                    babyWellnessFragment.binding.value.recyclerView.setEnabled(true);
                    babyWellnessFragment.clearWindowFlags();
                    ((FlavourBaseActivity)babyWellnessFragment.getActivity()).showFancyShowCase();
                }
                return;
            }
            default: {
                BabyWellnessFragment babyWellnessFragment = this.fragment;
                if (babyWellnessFragment.isAdded() && babyWellnessFragment.isVisible() && babyWellnessFragment.getActivity() != null) {
                    babyWellnessFragment.binding.value.recyclerView.setEnabled(true);
                    babyWellnessFragment.clearWindowFlags();
                    ((FlavourBaseActivity)babyWellnessFragment.getActivity()).showFancyShowCase();
                }
                return;
            }
        }
    }
}
