/*
 * Registers ViewModel classes into a Dagger multibound map whose keys are the classes themselves,
 * so code holding the map can look up a class and get an instance of it. Each entry pairs a
 * @ClassKey with a parameter of the same class, which keeps the value for a key an instance of
 * that key's class. @Binds requires each parameter type to be assignable to ViewModel, and Dagger
 * rejects the graph at compile time if two entries share a key. The map can be injected as
 * Map<Class<?>, ViewModel> or with Provider<ViewModel> values.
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
import prenatal.tracker.WaterReminderSettingsViewModel;
import prenatal.tracker.BumpTrackerViewModel;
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
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Each abstract method exposes a concrete class as a ViewModel map entry keyed by its class. Dagger reads only the signature and
 * delegates to the parameter's binding, so no body is needed.
 */
@dagger.Module
public abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ClassKey(BreathingExerciseViewModel.class)
    public abstract ViewModel breathingExerciseViewModel(BreathingExerciseViewModel breathingExerciseViewModel);

    /**
     * The key must be exactly the class later used for lookup; a subclass or superclass of it
     * would not find this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SytalioTimelineViewModel.class)
    public abstract ViewModel sytalioTimelineViewModel(SytalioTimelineViewModel sytalioTimelineViewModel);

    /**
     * Keyed by app.midenix.ProfileViewModel; the two other ProfileViewModel entries come from
     * different packages, so their class keys differ and all three live in the map together.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileViewModel.class)
    public abstract ViewModel mideNixViewModel(ProfileViewModel profileViewModel);

    /**
     * The name is fully qualified because ProfileViewModel is already imported from midenix
     * for mideNixViewModel above.
     */
    @Binds
    @IntoMap
    @ClassKey(prenatal.tracker.ProfileViewModel.class)
    public abstract ViewModel trackerProfileViewModel(prenatal.tracker.ProfileViewModel profileViewModel);

    @Binds
    @IntoMap
    @ClassKey(AppViewModel.class)
    public abstract ViewModel appViewModel(AppViewModel appViewModel);

    /**
     * BumpTrackerViewModel and WaterReminderSettingsViewModel are separate classes, and each is bound by
     * its own method.
     */
    @Binds
    @IntoMap
    @ClassKey(BumpTrackerViewModel.class)
    public abstract ViewModel bumpTrackerViewModel(BumpTrackerViewModel bumpTrackerViewModel);

    @Binds
    @IntoMap
    @ClassKey(PushTrackingViewModel.class)
    public abstract ViewModel pushTrackingViewModel(PushTrackingViewModel pushTrackingViewModel);

    @Binds
    @IntoMap
    @ClassKey(FeedingViewModel.class)
    public abstract ViewModel feedingViewModel(FeedingViewModel feedingViewModel);

    @Binds
    @IntoMap
    @ClassKey(GeoFenceViewModel.class)
    public abstract ViewModel geoFenceViewModel(GeoFenceViewModel geoFenceViewModel);

    @Binds
    @IntoMap
    @ClassKey(GrowthViewModel.class)
    public abstract ViewModel growthViewModel(GrowthViewModel growthViewModel);

    @Binds
    @IntoMap
    @ClassKey(HubbleProfileViewModel.class)
    public abstract ViewModel hubbleProfileViewModel(HubbleProfileViewModel hubbleProfileViewModel);

    @Binds
    @IntoMap
    @ClassKey(ImageTrackerViewModel.class)
    public abstract ViewModel imageTrackerViewModel(ImageTrackerViewModel imageTrackerViewModel);

    @Binds
    @IntoMap
    @ClassKey(KickTrackerViewModel.class)
    public abstract ViewModel kickTrackerViewModel(KickTrackerViewModel kickTrackerViewModel);

    /**
     * Method names play no part in resolution. Dagger matches these bindings by parameter type
     * and map key only.
     */
    @Binds
    @IntoMap
    @ClassKey(MedicationReminderViewModel.class)
    public abstract ViewModel medicationReminderViewModel(MedicationReminderViewModel medicationReminderViewModel);

    @Binds
    @IntoMap
    @ClassKey(ProfileDateViewModel.class)
    public abstract ViewModel profileDateViewModel(ProfileDateViewModel profileDateViewModel);

    /**
     * PrenatalMoodViewModel and PrenatalViewModel share a package but are separate classes, so
     * each needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PrenatalMoodViewModel.class)
    public abstract ViewModel prenatalMoodViewModel(PrenatalMoodViewModel prenatalMoodViewModel);

    @Binds
    @IntoMap
    @ClassKey(PrenatalViewModel.class)
    public abstract ViewModel prenatalViewModel(PrenatalViewModel prenatalViewModel);

    /**
     * Written fully qualified for the same reason as trackerProfileViewModel; this key is the
     * third distinct ProfileViewModel class.
     */
    @Binds
    @IntoMap
    @ClassKey(app.prenatal.ProfileViewModel.class)
    public abstract ViewModel prenatalProfileViewModel(app.prenatal.ProfileViewModel prenatalProfileViewModel);

    @Binds
    @IntoMap
    @ClassKey(NorleRaViewModel.class)
    public abstract ViewModel norleRaViewModel(NorleRaViewModel norleRaViewModel);

    /**
     * ProfileEditViewModel is its own key, so a request for any of the ProfileViewModel classes
     * never returns it.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileEditViewModel.class)
    public abstract ViewModel profileEditViewModel(ProfileEditViewModel profileEditViewModel);

    @Binds
    @IntoMap
    @ClassKey(SleepViewModel.class)
    public abstract ViewModel sleepViewModel(SleepViewModel sleepViewModel);

    /**
     * SleepDeviceViewModel and SleepViewModel are unrelated keys, so removing one entry leaves
     * lookups for the other working.
     */
    @Binds
    @IntoMap
    @ClassKey(SleepDeviceViewModel.class)
    public abstract ViewModel sleepDeviceViewModel(SleepDeviceViewModel sleepDeviceViewModel);

    @Binds
    @IntoMap
    @ClassKey(TemperatureMedicationViewModel.class)
    public abstract ViewModel temperatureMedicationViewModel(TemperatureMedicationViewModel temperatureMedicationViewModel);

    @Binds
    @IntoMap
    @ClassKey(WaterReminderSettingsViewModel.class)
    public abstract ViewModel waterReminderSettingsViewModel(WaterReminderSettingsViewModel waterReminderSettingsViewModel);

    @Binds
    @IntoMap
    @ClassKey(WaterTrackerViewModel.class)
    public abstract ViewModel waterTrackerViewModel(WaterTrackerViewModel waterTrackerViewModel);

    /**
     * A new ViewModel needs its own method of this shape; without one, a lookup of that class in
     * the map finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(WeightTrackerViewModel.class)
    public abstract ViewModel weightTrackerViewModel(WeightTrackerViewModel weightTrackerViewModel);
}
