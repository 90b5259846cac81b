/*
 * Base activity whose window shows over the lock screen and dismisses the keyguard for its whole
 * life, adding both flags in onCreate and clearing them in onDestroy.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import android.os.Bundle;
import android.view.WindowManager;

import com.jalbebex.android.app.activity.FlavourBaseActivity;

public abstract class KeyGuardActivity extends FlavourBaseActivity {

  public final void dismissKeyGuardLock(boolean isVisible) {
    // With no window there is nothing to flag, so the call does nothing.
    if (getWindow() == null) {
      return;
    }

    if (isVisible) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dismissKeyGuardLock(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    dismissKeyGuardLock(false);
  }
}
