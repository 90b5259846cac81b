package com.jalbebex.android.app.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConsentStatusBinding;
import app.databinding.LayoutMonitorAppCompatibilityItemBinding;
import app.databinding.MotherProfileCreationBinding;
import app.databinding.PairInstructionsBinding;
import app.databinding.FragmentPowerInstructionsBinding;
import app.databinding.QrCodeCompatibilityBinding;
import app.databinding.FragmentQrCodeInstructionsBinding;
import app.databinding.WifiChooseFragmentBinding;
import app.testing.Screens;
import app.testing.SignedIn;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Jobs 31-34: a QR camera's and a Bluetooth thermometer's setup, the mother's profile and the companion apps. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

    @After
    public void stopMainScreens() {
        SignedIn.stopMainActivities();
    }

    /** Job 33: a mother profile needs a name, a birth date and a due date; a complete one is sent to the server (host). */
    @Test
    public void aCompleteMotherProfileIsSentToTheServer() {
        MainActivity activity = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putBoolean("isEditProfile", false);
        MotherProfileCreationFragment create = SignedIn.open(activity, R.id.motherProfileCreationFragment, args);
        MotherProfileCreationBinding page = create.binding;
        page.nameInput.setText("Alice");
        // The screen's create button is the view the binding names nameLabel.
        page.nameLabel.performClick();
        assertEquals(activity.getString(R.string.dob_validation), Screens.snackbarText(activity));

        page.heightLabel.performClick(); // the birth date's picker
        pick(1992, Calendar.MAY, 17);
        page.nameLabel.performClick();
        assertEquals(activity.getString(R.string.lmp_validation), Screens.snackbarText(activity));

        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 100);
        page.weightLabel.performClick(); // the due date's picker
        pick(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        page.nameLabel.performClick();
        assertEquals("1992-05-17", create.buildRegisterProfile(false).getDOB());
        // The profile path is a hidden string (null here): the registration fails at its host.
        SignedIn.until(() -> activity.getString(R.string.profile_creation_failed).equals(Screens.snackbarText(activity)));
    }

    /** Job 34: both companion apps are listed; one that is not installed opens its store page (host). */
    @Test
    public void aCompanionAppNotInstalledOpensItsStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.container).navigate(R.id.showDeviceSupportFragment);
        SignedIn.idle();
        View root = shown(activity).getView();
        RecyclerView apps = find(root);
        SignedIn.until(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return apps.getChildCount() == 2;
        });
        LayoutMonitorAppCompatibilityItemBinding second = DataBindingUtil.getBinding(apps.getChildAt(1));
        assertEquals(activity.getString(R.string.get_from_store), second.actionButton.getText().toString());
        second.actionButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
    }

    /**
     * Job 31: a QR camera is picked from the camera list; a Wi-Fi password under six characters is
     * refused, a valid one leads through the camera's power, pairing and QR steps to the QR screen,
     * which asks the server for a temporary token (host) and, refused, shows the setup errors.
     */
    @Test
    public void aQrCameraSetupAsksTheServerForItsToken() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        WifiInfo homeNet = ShadowWifiInfo.newInstance();
        shadowOf(homeNet).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(homeNet);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.container);
        tap(activity, activity.getString(R.string.monitoring_camera));
        tap(activity, activity.getString(R.string.connect_40));
        assertEquals(R.id.deviceSetupGuideFragment, nav.getCurrentDestination().getId());
        this.<ConsentStatusBinding>page(activity).firstText.performClick();
        SignedIn.idle();

        WifiChooseFragmentBinding wifi = page(activity);
        // The setup's steps go on through a control that says so.
        assertEquals(activity.getString(R.string.next), wifi.footerText.getText().toString());
        wifi.ssidInput.setText("abc");
        wifi.footerText.performClick();
        assertEquals(activity.getString(R.string.enter_valid_wifi_password), Screens.snackbarText(activity));
        wifi.ssidInput.setText("s3cret-pass");
        wifi.footerText.performClick();
        SignedIn.idle();
        this.<FragmentPowerInstructionsBinding>page(activity).instructionText.performClick();
        SignedIn.idle();
        this.<PairInstructionsBinding>page(activity).titleText.performClick();
        SignedIn.idle();
        this.<QrCodeCompatibilityBinding>page(activity).saQrInstructionEndGuideText.performClick();
        SignedIn.idle();
        this.<FragmentQrCodeInstructionsBinding>page(activity).textView.performClick();
        SignedIn.idle();

        QrCodeGenerationFragment qr = (QrCodeGenerationFragment) shown(activity);
        // The token path is a hidden string (null here): the request fails at its host.
        SignedIn.until(() -> Boolean.TRUE.equals(qr.errorState.getValue()));
        assertEquals(View.VISIBLE, qr.bindingHolder.value.qrCodeSection.container.getVisibility());
    }

    /**
     * Job 32: the wellness list's thermometer shows its pairing steps, then looks for the thermometer:
     * with Bluetooth off it asks to turn it on and shows that none was found; on, a new search scans
     * for it over Bluetooth (host).
     */
    @Test
    public void aThermometerSetupScansForTheThermometer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class).setup().get();
        tap(activity, activity.getString(R.string.baby_wellness));
        tap(activity, activity.getString(R.string.model_smart_thermometer, "MBP75SNT"));
        // The account's devices are looked up first (a thermometer may be added more than once).
        SignedIn.until(() -> shown(activity) instanceof PairInstructionsFragment);
        PairInstructionsBinding pair = page(activity);
        assertEquals(activity.getString(R.string.thermometer_pair_msg), pair.descriptionText.getText().toString());
        pair.titleText.performClick();
        SignedIn.idle();

        FlavorBasedBLESetupFragment search = (FlavorBasedBLESetupFragment) shown(activity);
        String notFound = search.bleDevice.getNoDeviceTitle(activity);
        SignedIn.until(() -> showing(search.getView(), notFound) != null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(bluetooth).setEnabled(true);
        search.binding.value.hintLabel.performClick(); // "Try again"
        SignedIn.until(() -> !shadowOf(bluetooth.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    /** The prenatal list asks for location when the monitor is picked; the grant goes on to its Bluetooth step. */
    @Test
    public void aLocationGrantForTheRooGoesOnToItsBluetoothStep() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class,
                new Intent(app, DeviceSetupActivity.class).putExtra("non_connected", true)).setup().get();
        tap(activity, activity.getString(R.string.prenatal_device));
        tap(activity, activity.getString(R.string.roo_0088));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        SignedIn.idle();
        assertTrue(shown(activity) instanceof BlueToothSetupFragment);
    }

    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.idle();
    }

    private static Fragment shown(DeviceSetupActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends ViewDataBinding> T page(DeviceSetupActivity activity) {
        return DataBindingUtil.getBinding(shown(activity).getView());
    }

    /** Taps the text where the screen's list, once laid out, shows it. */
    private static void tap(DeviceSetupActivity activity, String text) {
        View root = shown(activity).getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View tapped = showing(find(root), text);
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        SignedIn.idle();
    }

    private static View showing(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
