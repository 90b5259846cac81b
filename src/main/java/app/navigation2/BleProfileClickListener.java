/*
 * Handles clicks for a BleProfileSetupFragment, taking one of two paths picked by the int given at
 * construction. Value 0 launches NorleRaLaunchActivity with an extra that asks for profile
 * creation. Any other value turns the fragment's selected profile ids into AccountSettingUpdate
 * entries, each marking its profile as a thermometer profile, and passes them to registerDevice.
 * That second path does nothing while the fragment's profileHelpers is empty. It shows a toast
 * instead of registering when no profile, or more than four profiles, are selected.
 */
package app.navigation2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.setup.BleProfileSetupFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.AccountSettingUpdate;

import java.util.ArrayList;
import java.util.HashMap;

public final class BleProfileClickListener implements View.OnClickListener {
  /**
   * Branch selector for onClick: 0 opens profile creation, anything else registers the selected
   * profiles.
   */
  public final /* synthetic */ int $t;

  public final /* synthetic */ BleProfileSetupFragment f$0;

  public /* synthetic */ BleProfileClickListener(BleProfileSetupFragment bleProfileSetupFragment, int i) {
    this.$t = i;
    this.f$0 = bleProfileSetupFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
        int i = this.$t;
        if (i == 0) {
            BleProfileSetupFragment bleProfileSetupFragment = this.f$0;
            Intent intent = new Intent(bleProfileSetupFragment.getActivity(), NorleRaLaunchActivity.class);
            intent.putExtra("pelrerex_baby_create_profile", "create_profile");
            bleProfileSetupFragment.startActivity(intent);
        } else {
            BleProfileSetupFragment bleProfileSetupFragment2 = this.f$0;
            if (!bleProfileSetupFragment2.profileHelpers.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                // One update per selected id, in list order, each carrying the single setting
                // IS_THERMOMETER_PROFILE = "1".
                for (int i3 = 0; i3 < bleProfileSetupFragment2.selectedProfileIds.size(); i3++) {
                    String str = bleProfileSetupFragment2.selectedProfileIds.get(i3);
                    HashMap hashMap = new HashMap();
                    hashMap.put("IS_THERMOMETER_PROFILE", "1");
                    arrayList.add(new AccountSettingUpdate(str, hashMap));
                }
                if (arrayList.isEmpty()) {
                    // A toast length of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(bleProfileSetupFragment2.getContext(), bleProfileSetupFragment2.getString(R.string.select_one_profile), 1).show();
                } else if (arrayList.size() > 4) {
                    Toast.makeText(bleProfileSetupFragment2.getContext(), bleProfileSetupFragment2.getString(R.string.thermometer_four_profile_support), 1).show();
                } else {
                    // The last argument is the id list as comma-separated text; a list printing as
                    // "[a, b]" becomes "a,b" once brackets and spaces are stripped, and spaces
                    // inside ids are removed too.
                    bleProfileSetupFragment2.registerDevice(null, arrayList, bleProfileSetupFragment2.selectedProfileIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
                }
            }
        }
    }
}
