/*
 * Robolectric tests of the wellness tab's thermometer screens and tools. Each test first seeds
 * remote config through WellnessTab.remoteConfig, or stored thermometers and profiles through
 * WellnessTab.store, and only then calls WellnessTab.open, so the seeded data is in place when the
 * tab starts. The tests then click views, invoke dashboard callbacks or select menu items. They
 * check results through tab.nav's current destination and back-stack arguments, list contents, the
 * latest dialog, or requests recorded by the host. Asynchronous results are waited for with
 * Host.waitFor or tab.await rather than asserted at once.
 */
package com.jalbebex.android.app.ui.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.wellness.thermometer.DashboardAdapterCallback;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import com.jalbebex.care.R;

import app.rating.AppRatingDialog;
import app.testing.Host;
import app.testing.Screens;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The wellness tab's thermometer screens and tools, opened as their users reach them. */
@RunWith(RobolectricTestRunner.class)
public class ThermometerHomeTest {
    /**
     * Stops the main activities after each test so no screen, back stack or dialog from one test
     * carries into the next.
     */
    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }

    /**
     * Fever-help config with two tips under "default"; the hub then shows three rows, with the
     * tips at child positions 1 and 2, which the tips tests rely on.
     */
    private static final String TIPS = "{\"feverHelp\":{\"default\":["
            + "{\"tag\":\"cvs\",\"title\":\"Fever tips\",\"webUrl\":\"https://tips.example/fever\"},"
            + "{\"tag\":\"cvs\",\"title\":\"When to call\",\"webUrl\":\"https://tips.example/call\"}]}}";

    /**
     * Same values as in TemperatureEntryTest; only ANN is linked to the thermometer, while BEN is
     * just a stored profile that the dashboard must not show.
     */
    private static final String REG_ID = "060075AABBCC";
    private static final String ANN = "3f2a9c1e-5b7d-4e8f-9a6b-1c2d3e4f5a6b";
    private static final String BEN = "7b8c9d0e-1f2a-4b3c-8d4e-5f6a7b8c9d0e";

    /**
     * Builds a fresh bundle on each call, so tests never share one, with the bottom bar flagged
     * visible for the tools destination.
     */
    private static Bundle toolsArgs() {
        Bundle args = new Bundle();
        args.putBoolean("isBottomBarVisible", true);
        return args;
    }

    /** Job 129: the tools hub lists the configured fever tips, and a tip opens its page. */
    @Test
    public void toolsHubListsTipsAndOpensOne() throws Exception {
        WellnessTab.remoteConfig(Map.of("fever_help_tools_option", TIPS));
        WellnessTab tab = WellnessTab.open();
        RecyclerView list = WellnessTab.first(tab.show(R.id.smartLivingToolsFragment, toolsArgs()).requireView(), RecyclerView.class);
        // Child count is awaited because the list fills after the config is read; three means the
        // two tips plus the list's other row.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertTrue(WellnessTab.texts(list.getChildAt(1)).startsWith("Fever tips\n"));

        // Clicking the first tip must navigate to the web page destination with that tip's own url
        // and title as arguments.
        list.getChildAt(1).performClick();
        Host.waitFor(() -> tab.nav.getCurrentDestination().getId() == R.id.showWebPageFragment);
        Bundle page = tab.nav.getCurrentBackStackEntry().getArguments();
        assertEquals("https://tips.example/fever", page.getString("url"));
        assertEquals("Fever tips", page.getString("title"));
    }

    /** A fever-tips config without its tips, and a voice assistant not switched on, leave only the assistant that is. */
    @Test
    public void toolsHubListsOnlyWhatTheConfigSwitchesOn() throws Exception {
        // The empty fever config yields no tips; of the two assistants only one has shouldEnable
        // set to 1, so the expected count of 2 is that assistant plus the list's other row.
        WellnessTab.remoteConfig(Map.of("fever_help_tools_option", "{}", "thermometer_voiceassistance_tools_option",
                "{\"voiceAssisances\":{\"alexa\":{\"url\":\"https://alexa.example\"},"
                        + "\"google\":{\"shouldEnable\":1,\"url\":\"https://assistant.example\"}}}"));
        WellnessTab tab = WellnessTab.open();
        RecyclerView list = WellnessTab.first(tab.show(R.id.smartLivingToolsFragment, toolsArgs()).requireView(), RecyclerView.class);
        // Waits for any item first, so the exact count is not checked against a list that is still
        // empty.
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Job 130: after using a tool, coming back to the tools asks for a rating, once the config enables it. */
    @Test
    public void toolUseBringsTheRatingPrompt() throws Exception {
        // Enables feedback with the tools counter at 1 and every other feedback counter at 9, so
        // this test depends on a single tool use to bring the prompt.
        WellnessTab.remoteConfig(Map.of("fever_help_tools_option", TIPS, "thermometer_feedback_dialog",
                "{\"enable\":1,\"feedback_tools\":1,\"feedback_temperature\":9,\"feedback_reminder\":9,"
                        + "\"feedback_medication\":9,\"feedback_share\":9,\"feedback_articles\":9,"
                        + "\"feedback_videos\":9,\"feedback_podcasts\":9}"));
        WellnessTab tab = WellnessTab.open();
        RecyclerView list = WellnessTab.first(tab.show(R.id.smartLivingToolsFragment, toolsArgs()).requireView(), RecyclerView.class);
        Host.waitFor(() -> list.getChildCount() == 3);
        // No dialog may show before a tool is used, otherwise the later check could pass on an
        // unrelated dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Opens the second tip, waits until the web page is shown, then pops back; the prompt is
        // expected on returning to the tools.
        list.getChildAt(2).performClick();
        tab.shown(R.id.showWebPageFragment);
        tab.nav.popBackStack();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof AppRatingDialog);
        assertTrue(rating.isShowing());
    }

    /** Job 109: with one thermometer stored, the wellness tab opens on its dashboard with its linked profile. */
    @Test
    public void oneThermometerOpensItsDashboard() throws Exception {
        // One thermometer linked to ANN plus a second, unlinked profile; with a single thermometer
        // the tab should skip the list and open that thermometer's dashboard.
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"), WellnessTab.profile(BEN, "Ben", "2025-06-01"));
        WellnessTab tab = WellnessTab.open();
        // Both texts are awaited together: the linked profile loads asynchronously and the
        // Bluetooth prompt depends on the adapter state, which is off in this environment.
        View dashboard = tab.shown(R.id.thermometerDashboardFragment).requireView();
        // The connection goes over BLE (the host): with Bluetooth off the dashboard asks for it.
        tab.await(() -> WellnessTab.texts(dashboard).contains("Ann\n")
                && WellnessTab.texts(dashboard).contains(tab.activity.getString(R.string.bluetooth_switch_off)));
        String shown = WellnessTab.texts(dashboard);
        // Ben must be absent because only profiles linked to the thermometer appear on the
        // dashboard.
        assertTrue(shown.contains("Add temperature") && shown.contains("Timeline") && !shown.contains("Ben\n"));
    }

    /** Job 110: with two thermometers stored, the wellness tab lists a card for each. */
    @Test
    public void thermometersGetTheirCards() throws Exception {
        // The second thermometer has no linked profile, so only the first card is expected to show
        // Ann.
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN),
                WellnessTab.thermometer("060075DDEEFF", "Travel thermometer", null)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"));
        WellnessTab tab = WellnessTab.open();
        RecyclerView list = WellnessTab.first(tab.shown(R.id.wellness_list_fragment).requireView(), RecyclerView.class);
        tab.await(() -> list.getChildCount() > 0 && WellnessTab.texts(list.getChildAt(0)).contains("Ann\n"));
        // A card is as high as its content, so the second one shows once the list is scrolled to it.
        list.scrollToPosition(1);
        // The holder at position 1 is null until the scroll has laid it out, so it is awaited
        // before its text is read.
        tab.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(WellnessTab.texts(list.findViewHolderForAdapterPosition(1).itemView)
                .contains(tab.activity.getString(R.string.smart_thermometer)));
    }

    /** Job 125: profiles linked to the thermometer from its dashboard go to the profile REST path (the host). */
    @Test
    public void linkingAProfileReachesTheProfileHost() throws Exception {
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"), WellnessTab.profile(BEN, "Ben", "2025-06-01"));
        WellnessTab tab = WellnessTab.open();
        // Calls the dashboard callback directly with the new-profile action and no profile id, as
        // the dashboard's row would.
        new DashboardAdapterCallback((ThermometerDashboardFragment) tab.shown(R.id.thermometerDashboardFragment))
                .invoke("action_new_profile", null);
        ThermometerProfileSelectionFragment selection = tab.screen(ThermometerProfileSelectionFragment.class);
        RecyclerView list = WellnessTab.first(selection.requireView(), RecyclerView.class);
        // Both stored profiles are offered for linking, including Ben, who is not yet linked.
        tab.await(() -> list.getChildCount() == 2);
        assertTrue(WellnessTab.texts(list).contains("Ann\n") && WellnessTab.texts(list).contains("Ben\n"));

        // Selects the second profile row, then fires the update event; the test passes once the
        // host records the device-attribute update request.
        list.getChildAt(1).performClick();
        selection.clickEventCallBack("thermometer_update_profile");
        tab.await(() -> tab.reachedHost("updateDeviceAttributes"));
    }

    /** Job 126: the unit chosen in the settings becomes the app's unit (the account profile's update then goes to REST). */
    @Test
    public void unitChoiceGoesToTheAccountProfileUpdate() throws Exception {
        // Marks this profile as the account profile, which the unit change needs as the profile it
        // updates.
        ProfileRegistrationResponse account = WellnessTab.profile("8c1d2e3f-4a5b-4c6d-8e7f-9a0b1c2d3e4f", "Parent", "1990-01-01");
        account.getProfileSettings().put("IS_ACCOUNT_PROFILE", "1");
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"), account);
        WellnessTab tab = WellnessTab.open();
        new DashboardAdapterCallback((ThermometerDashboardFragment) tab.shown(R.id.thermometerDashboardFragment))
                .invoke("setting", null);
        View settings = tab.screen(ThermometerSettingFragment.class).requireView();
        ((RadioButton) settings.findViewById(R.id.celsius)).setChecked(true);
        // Checking celsius must set the pending value to "1" and fahrenheit to "0"; both are
        // awaited because the update is asynchronous.
        tab.await(() -> "1".equals(HubbleApplication.instance.foregroundState.pendingPlan));

        ((RadioButton) settings.findViewById(R.id.fahrenheit)).setChecked(true);
        tab.await(() -> "0".equals(HubbleApplication.instance.foregroundState.pendingPlan));
    }

    /** Job 127: the dashboard's user guide shows the thermometer's pages, and Skip leaves it. */
    @Test
    public void userGuidePagesAndSkip() throws Exception {
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"));
        WellnessTab tab = WellnessTab.open();
        ThermometerDashboardFragment dashboard = (ThermometerDashboardFragment) tab.shown(R.id.thermometerDashboardFragment);
        // Waits for the profile so the dashboard has finished loading before the guide action is
        // invoked.
        tab.await(() -> WellnessTab.texts(dashboard.requireView()).contains("Ann\n"));
        new DashboardAdapterCallback(dashboard).invoke("user_guide", null);
        // The destination id is used with its resource spelling.
        View guide = tab.shown(R.id.userGuideFragmnet).requireView();
        ViewPager pager = WellnessTab.first(guide, ViewPager.class);
        // The thermometer guide has exactly two pages, and the first page's text must be visible.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(WellnessTab.texts(guide).contains(tab.activity.getString(R.string.thermometer_user_guide_1_sub_1)));

        ((UserGuideFragment) tab.shown(R.id.userGuideFragmnet)).mBinding.value.skipView.performClick();
        // Skip must pop back to the dashboard rather than page forward.
        tab.await(() -> tab.nav.getCurrentDestination().getId() == R.id.thermometerDashboardFragment);
    }

    /** Job 128: the voice-assistant menu item opens the help dialog of the selected thermometer. */
    @Test
    public void voiceAssistantMenuShowsItsHelp() throws Exception {
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"));
        WellnessTab tab = WellnessTab.open();
        View dashboard = tab.shown(R.id.thermometerDashboardFragment).requireView();
        tab.await(() -> WellnessTab.texts(dashboard).contains("Ann\n"));

        // Sends the menu item straight to the activity with a RoboMenuItem, so no inflated menu is
        // needed.
        tab.activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_alexa));
        View help = tab.shown(R.id.alexaThermometerFragment).requireView();
        tab.await(() -> WellnessTab.texts(help).contains(tab.activity.getString(R.string.alexa_question_1)));
        // The help dialog has three pages, and its first question text must be shown.
        assertEquals(3, WellnessTab.first(help, ViewPager.class).getAdapter().getCount());
    }
}
