/*
 * Dagger module of @Binds declarations that expose concrete view models from several feature
 * packages under the ViewModel supertype. Each method is abstract and has no body; Dagger uses the
 * parameter type as the implementation and the return type as the bound key, so each concrete
 * class must itself be obtainable by Dagger, for instance through an injectable constructor. Three
 * different classes share the simple name ProfileViewModel, which is why two of them appear fully
 * qualified.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.accounts.GeoFenceViewModel;
import analytics.PushTrackingViewModel;
import app.midenix.ProfileViewModel;
import app.feeding3.FeedingViewModel;
import app.growth3.GrowthViewModel;
import app.image.ImageTrackerViewModel;
import app.dalnolix.SytalioTimelineViewModel;
import app.navigation2.ProfileDateViewModel;
import app.prenatal.ui.PrenatalMoodViewModel;
import app.prenatal.ui.PrenatalViewModel;
import app.prenatal.ui.ProfileEditViewModel;
import prenatal.tracker.BreathingExerciseViewModel;
import prenatal.tracker.BumpTrackerViewModel;
import prenatal.tracker.BumpTrackerViewModel2;
import prenatal.tracker.KickTrackerViewModel;
import prenatal.tracker.WaterTrackerViewModel;
import prenatal.tracker.WeightTrackerViewModel;
import app.pumping3.NorleRaViewModel;
import app.norlera.sleep.SleepViewModel;
import app.sleep2.SleepDeviceViewModel;
import app.support.AppViewModel;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ViewModelModule {
    @Binds
    public abstract ViewModel breathingExerciseViewModel(BreathingExerciseViewModel breathingExerciseViewModel);

    @Binds
    public abstract ViewModel sytalioTimelineViewModel(SytalioTimelineViewModel sytalioTimelineViewModel);

    /**
     * Binds the ProfileViewModel from app.midenix, the one the import statement resolves to.
     */
    @Binds
    public abstract ViewModel mideNixViewModel(ProfileViewModel profileViewModel);

    /**
     * The name is fully qualified because ProfileViewModel is already imported from midenix
     * for mideNixViewModel above.
     */
    @Binds
    public abstract ViewModel trackerProfileViewModel(prenatal.tracker.ProfileViewModel profileViewModel);

    @Binds
    public abstract ViewModel appViewModel(AppViewModel appViewModel);

    /**
     * BumpTrackerViewModel2 is a separate class from BumpTrackerViewModel, which is bound further
     * down, and gets its own declaration.
     */
    @Binds
    public abstract ViewModel bumpTrackerViewModel2(BumpTrackerViewModel2 bumpTrackerViewModel2);

    @Binds
    public abstract ViewModel pushTrackingViewModel(PushTrackingViewModel pushTrackingViewModel);

    @Binds
    public abstract ViewModel feedingViewModel(FeedingViewModel feedingViewModel);

    @Binds
    public abstract ViewModel geoFenceViewModel(GeoFenceViewModel geoFenceViewModel);

    @Binds
    public abstract ViewModel growthViewModel(GrowthViewModel growthViewModel);

    @Binds
    public abstract ViewModel hubbleProfileViewModel(HubbleProfileViewModel hubbleProfileViewModel);

    @Binds
    public abstract ViewModel imageTrackerViewModel(ImageTrackerViewModel imageTrackerViewModel);

    @Binds
    public abstract ViewModel kickTrackerViewModel(KickTrackerViewModel kickTrackerViewModel);

    @Binds
    public abstract ViewModel medicationReminderViewModel(MedicationReminderViewModel medicationReminderViewModel);

    @Binds
    public abstract ViewModel profileDateViewModel(ProfileDateViewModel profileDateViewModel);

    @Binds
    public abstract ViewModel prenatalMoodViewModel(PrenatalMoodViewModel prenatalMoodViewModel);

    @Binds
    public abstract ViewModel prenatalViewModel(PrenatalViewModel prenatalViewModel);

    /**
     * Fully qualified for the same reason as trackerProfileViewModel; this is the app.prenatal
     * ProfileViewModel, distinct from the app.prenatal.ui classes imported above.
     */
    @Binds
    public abstract ViewModel prenatalProfileViewModel(app.prenatal.ProfileViewModel prenatalProfileViewModel);

    @Binds
    public abstract ViewModel norleRaViewModel(NorleRaViewModel norleRaViewModel);

    @Binds
    public abstract ViewModel profileEditViewModel(ProfileEditViewModel profileEditViewModel);

    @Binds
    public abstract ViewModel sleepViewModel(SleepViewModel sleepViewModel);

    @Binds
    public abstract ViewModel sleepDeviceViewModel(SleepDeviceViewModel sleepDeviceViewModel);

    @Binds
    public abstract ViewModel temperatureMedicationViewModel(TemperatureMedicationViewModel temperatureMedicationViewModel);

    @Binds
    public abstract ViewModel bumpTrackerViewModel(BumpTrackerViewModel bumpTrackerViewModel);

    @Binds
    public abstract ViewModel waterTrackerViewModel(WaterTrackerViewModel waterTrackerViewModel);

    /**
     * The method names are only labels: renaming one leaves the binding unchanged, while changing
     * a parameter type changes what is bound.
     */
    @Binds
    public abstract ViewModel weightTrackerViewModel(WeightTrackerViewModel weightTrackerViewModel);
}
