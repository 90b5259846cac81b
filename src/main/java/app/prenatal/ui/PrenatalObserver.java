package app.prenatal.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.sdk.model.entity.MideNix;

import app.config.TimeUtils;
import app.prenatal.MotherProfile;
import app.securestore.WrappedSharedPreferences;
import app.support2.AnalyticsEvent;
import analytics.EventTracker;
import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PrenatalObserver implements Observer {

    public final int type;
    public final PrenatalFragment fragment;

    public PrenatalObserver(PrenatalFragment prenatalFragment, int type) {
        this.type = type;
        this.fragment = prenatalFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                PrenatalFragment prenatalFragment = this.fragment;
                List list = (List) value;
                MotherProfile motherProfile = prenatalFragment.motherProfile;
                // Nothing happens unless a profile exists and its doctorName is set.
                if (motherProfile != null && !TextUtils.isEmpty(motherProfile.doctorName)) {
                    long lastPeriodMillis;
                    MotherProfile currentProfile = prenatalFragment.motherProfile;
                    if (currentProfile == null || TextUtils.isEmpty(currentProfile.lastPeriodDate)) {
                        // Without a last period date this stays 0, and the check below then marks
                        // no entry as a baby.
                        lastPeriodMillis = 0;
                    } else {
                        lastPeriodMillis = TimeUtils.parseTimeMillis(prenatalFragment.motherProfile.lastPeriodDate, "yyyy-MM-dd");
                    }
                    boolean hasBabyAfterPeriod = false;
                    boolean hasBornBaby = false;
                    for (MideNix mideNix : (List<MideNix>) list) {
                        long birthMillis = 0;
                        // Null entries, and entries with no birth date, keep birthMillis at 0,
                        // which never exceeds a positive lastPeriodMillis.
                        if (mideNix != null && !TextUtils.isEmpty(mideNix.getDateOfBirth())) {
                            birthMillis = TimeUtils.parseTimeMillis(mideNix.getDateOfBirth(), "yyyy-MM-dd");
                        }
                        // For example, a birth date 40 weeks after the last period and before now
                        // sets both flags; one after the period but still in the future sets only
                        // hasBabyAfterPeriod.
                        if (lastPeriodMillis > 0 && birthMillis > lastPeriodMillis) {
                            hasBabyAfterPeriod = true;
                            if (birthMillis <= System.currentTimeMillis()) {
                                hasBornBaby = true;
                            }
                        }
                    }
                    // The old flag is read before the new one is written, so the two can be
                    // compared below.
                    boolean storedMideNix = prenatalFragment.feedbackPrefs.sharedPreferences.getBoolean("prefs.user.roo_baby_profile", false);
                    WrappedSharedPreferences prefs = prenatalFragment.feedbackPrefs;
                    prefs.editor.delegate.putBoolean("prefs.user.roo_baby_profile", hasBabyAfterPeriod);
                    prefs.editor.commit();
                    boolean menuChanged = false;
                    // The options menu is rebuilt if either the stored flag or the profile's
                    // drinks value differs from what was just computed.
                    if (!(storedMideNix == hasBabyAfterPeriod && prenatalFragment.motherProfile.drinks == hasBornBaby)) {
                        menuChanged = true;
                    }
                    // drinks is compared before it is overwritten, so the analytics event, the
                    // profile update and the tracking call run only when the born state actually
                    // flips.
                    if (prenatalFragment.motherProfile.drinks != hasBornBaby) {
                        EventBus.getDefault().post(new AnalyticsEvent(4105, 16387));
                        prenatalFragment.motherProfile.drinks = hasBornBaby;
                        prenatalFragment.updateProfile(false);
                        EventTracker tracker = EventTracker.getInstance();
                        MotherProfile updatedProfile = prenatalFragment.motherProfile;
                        tracker.trackPregnancyProfile(updatedProfile.lastPeriodDate, updatedProfile.name.toLowerCase(Locale.ENGLISH), prenatalFragment.motherProfile.partnerName, prenatalFragment.motherProfile.drinks);
                        prenatalFragment.refreshState();
                    }
                    if (menuChanged) {
                        prenatalFragment.requireActivity().invalidateOptionsMenu();
                    }
                    // Once a born baby is found, canShowDialog is turned off.
                    prenatalFragment.canShowDialog = !hasBornBaby;
                    return;
                }
                return;
            }
            default: {
                PrenatalFragment prenatalFragment = this.fragment;
                Boolean refreshing = (Boolean) value;
                Objects.requireNonNull(prenatalFragment);
                // A true value leaves the spinner as it is; only the end of a refresh is handled
                // here.
                if (!refreshing.booleanValue()) {
                    prenatalFragment.binding.value.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            }
        }
    }
}
