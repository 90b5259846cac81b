/*
 * Declares Dagger bindings only, with no method bodies: one maps ViewModelProvider.Factory to a
 * concrete class, and the rest collect ViewModel subclasses into a multibound map keyed by Class.
 * Dagger generates the code from these declarations, so no method here is ever called at runtime.
 * The collected entries can be injected as Map<Class<?>, ViewModel> or as Map<Class<?>,
 * Provider<ViewModel>>, letting a consumer find a model by its class and, with the provider form,
 * build it only when asked.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.account.DndViewModel;
import com.jalbebex.android.app.ui.account.EmailVerificationViewModel;
import com.jalbebex.android.app.ui.account.ForgotPasswordViewModel;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.android.app.ui.account.SocialLoginViewModel;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import app.event.DeviceEventStore;
import app.gallery.GalleryViewModel;
import lullaby.LullabyViewModel;
import app.accounts.PlansViewModel;
import app.devicesettings.ScheduleViewModel;
import app.accounts.AccountSettingsViewModel;
import app.accounts.AccountUpdateViewModel;
import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceManagementViewModel;
import app.accounts.AccountViewModel;
import settings.SettingsPlansViewModel;
import app.accounts.TrustedDevicesViewModel;
import evrivo.EvriVoViewModel;
import app.livestream.StreamViewModel;
import app.livestream.TalkbackViewModel;
import app.summary.DailySummaryViewModel;
import app.storage.ScopedStorageViewModel;
import app.storage.ThermometerDataStore;
import app.navigation2.WifiSetupViewModel;

@dagger.Module
public abstract class ViewModelBindingModule {

    /**
     * Wherever a ViewModelProvider.Factory is injected, Dagger supplies the ThermometerDataStore
     * binding instead, so that class must implement ViewModelProvider.Factory and be injectable; a
     * second binding for Factory in the same component would be a duplicate-binding error.
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ThermometerDataStore factory);

    /**
     * Each method from here on exposes its parameter type as a ViewModel map entry keyed by its
     * class. Every parameter class must extend ViewModel and be injectable, or Dagger rejects the
     * module.
     */
    @dagger.Binds
    @IntoMap
    @ClassKey(ProfileSettingsViewModel.class)
    public abstract ViewModel bindAccountSettingsViewModel3(ProfileSettingsViewModel viewModel);

    /**
     * This AccountViewModel is the app.accounts class; the com.jalbebex one below is a different
     * class, so the two keys do not collide.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountViewModel.class)
    public abstract ViewModel bindSettingsAccountViewModel(AccountViewModel viewModel);

    /**
     * LoginViewModel, AccountViewModel and BtLoginViewModel are written with full package names
     * because they are not imported.
     */
    @dagger.Binds
    @IntoMap
    @ClassKey(com.jalbebex.android.app.ui.account.LoginViewModel.class)
    public abstract ViewModel bindLoginViewModel(com.jalbebex.android.app.ui.account.LoginViewModel viewModel);

    /**
     * No scope is declared on these methods, so whether a lookup yields a new model or a shared
     * one follows the scope, if any, on each model class.
     */
    @Binds
    @IntoMap
    @ClassKey(ScheduleViewModel.class)
    public abstract ViewModel bindScheduleViewModel(ScheduleViewModel viewModel);

    @dagger.Binds
    @IntoMap
    @ClassKey(com.jalbebex.android.app.ui.account.AccountViewModel.class)
    public abstract ViewModel bindAccountViewModel(com.jalbebex.android.app.ui.account.AccountViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(StreamViewModel.class)
    public abstract ViewModel bindStreamViewModel(StreamViewModel viewModel);

    /**
     * DeviceEventStore is bound as a ViewModel like the others, so it must extend ViewModel; the
     * same holds for ShareViewModel.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceEventStore.class)
    public abstract ViewModel bindDeviceEventStore(DeviceEventStore viewModel);

    @Binds
    @IntoMap
    @ClassKey(EvriVoViewModel.class)
    public abstract ViewModel bindEvriVoViewModel(EvriVoViewModel viewModel);

    /**
     * Dagger ignores method names here: this entry is keyed by SocialLoginViewModel, whatever the
     * method is called, and renaming it changes no binding.
     */
    @dagger.Binds
    @IntoMap
    @ClassKey(SocialLoginViewModel.class)
    public abstract ViewModel bindAccountSetupViewModel(SocialLoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ShareViewModel.class)
    public abstract ViewModel bindAccountInfo2(ShareViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(WifiSetupViewModel.class)
    public abstract ViewModel bindWifiSetupViewModel(WifiSetupViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(LullabyViewModel.class)
    public abstract ViewModel bindLullabyViewModel(LullabyViewModel viewModel);

    @dagger.Binds
    @IntoMap
    @ClassKey(DeviceManagementViewModel.class)
    public abstract ViewModel bindDeviceManagementViewModel(DeviceManagementViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(GalleryViewModel.class)
    public abstract ViewModel bindGalleryViewModel(GalleryViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(TrustedDevicesViewModel.class)
    public abstract ViewModel bindTrustedDevicesViewModel(TrustedDevicesViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(DailySummaryViewModel.class)
    public abstract ViewModel bindDailySummaryViewModel(DailySummaryViewModel viewModel);

    @dagger.Binds
    @IntoMap
    @ClassKey(DndViewModel.class)
    public abstract ViewModel bindDndViewModel(DndViewModel viewModel);

    /**
     * Each ClassKey may appear only once in the map; a second method with the same key fails the
     * build with a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ClassKey(com.jalbebex.android.app.ui.account.BtLoginViewModel.class)
    public abstract ViewModel bindLoginViewModel2(com.jalbebex.android.app.ui.account.BtLoginViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(AccountSettingsViewModel.class)
    public abstract ViewModel bindAccountSettingsViewModel(AccountSettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(PlansViewModel.class)
    public abstract ViewModel bindPlansViewModel(PlansViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(TalkbackViewModel.class)
    public abstract ViewModel bindTalkbackViewModel(TalkbackViewModel viewModel);

    @dagger.Binds
    @IntoMap
    @ClassKey(SettingsPlansViewModel.class)
    public abstract ViewModel bindSettingsPlansViewModel(SettingsPlansViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ScopedStorageViewModel.class)
    public abstract ViewModel bindScopedStorageViewModel(ScopedStorageViewModel viewModel);

    /**
     * MqttViewModel comes from a separate sdk package, yet it enters the same map under its own
     * class key.
     */
    @Binds
    @IntoMap
    @ClassKey(MqttViewModel.class)
    public abstract ViewModel bindMqttViewModel(MqttViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(SignUpViewModel.class)
    public abstract ViewModel bindSignUpViewModel(SignUpViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordViewModel.class)
    public abstract ViewModel bindForgotPasswordViewModel(ForgotPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(EmailVerificationViewModel.class)
    public abstract ViewModel bindEmailVerificationViewModel(EmailVerificationViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(AccountUpdateViewModel.class)
    public abstract ViewModel bindAccountSettingsViewModel2(AccountUpdateViewModel viewModel);
}
