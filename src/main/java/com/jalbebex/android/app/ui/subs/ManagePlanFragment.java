/*
 * Builds a plan-management page URL from subscription state, locale and fragment arguments, loads
 * it in a JavaScript-enabled WebView, and shows a loading state until the page finishes or fails.
 * The page calls back through the bridge object registered as "Android" to close itself, to open
 * links in an external browser, or to log analytics events. Bridge calls arrive off the main
 * thread, so every navigation they trigger is posted to the main-thread executor and runs only
 * while the fragment is still added. On an upgrade close, planViewModel.forceRefresh is raised.
 * The two observers chain a device-list result into an MQTT setup request and then restart
 * MainActivity.
 */
package com.jalbebex.android.app.ui.subs;

import app.prefs.UserPreferences;

import app.accounts.DeviceManagementViewModel;

import subscription.FragmentClickListener;
import subscription.DeviceSettingsCallback;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import logging.AnalyticsEventLogger;

import app.config.PermissionUtils;
import app.config.SubscriptionState;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import analytics.AnalyticsEvents;

import app.config2.AppConfig;

import app.core.AppExecutors;

import app.prefs.AppPreferences;

import app.securestore.SecureSharedPreferences;
import app.securestore.WrappedSharedPreferences;

import app.databinding.ManagePlanBinding;

import app.di.SyncMarker;

import com.google.gson.annotations.SerializedName;

import logging.AppLogger;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the manage plan page in a WebView.
 */
public class ManagePlanFragment extends Fragment implements SyncMarker {

    public static final int DEFAULT_INDEX = 0;
    @Inject
    public AppExecutors appExecutors;

    @Inject public SecureSharedPreferences localSettings;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Activity-scoped view models assigned in onViewCreated; the bridge and the observers read
     * them, so they are null before the view exists.
     */
    public DeviceManagementViewModel planViewModel;

    public LoginViewModel accountViewModel;
    public MqttViewModel mqttViewModel;

    public ManagePlanBinding binding;

    /**
     * Drives the layout's loading indicator: LOADING when the view is built, then SUCCESS once the
     * page finishes, commits a frame, fails, or the MQTT setup result arrives.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData = new MediatorLiveData<>();

    // Set once the plan page has been opened in the browser
    public boolean browserPlanLaunched = false;

    /**
     * Kept in a field so that mqttSetupObserver can detach itself from this exact LiveData after
     * its first delivery.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public LiveData<Resource<MqttSetupDetails>> mqttSetupLiveData;

    @Inject
    public AppPreferences prefsProvider;
    @Inject
    public SubscriptionState userConfig;

    @Inject
    public UserPreferences sessionManager;

    @Inject
    public AnalyticsEvents screenTracker;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_manage_web_page,
                container,
                false);
        // The lifecycle owner lets the binding follow statusLiveData changes without manual
        // refreshes.
        binding.setLifecycleOwner(this);
        statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        binding.setFragment(this);
        binding.setPlanStatus(statusLiveData);


        String lang;
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // language; older releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lang = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            lang = getResources().getConfiguration().locale.getLanguage();
        }

        // This is a substring test on one comma-separated string, not a list lookup: "de" is found
        // and kept, while "ja" is not found and falls back to "en".
        if (!"en,zh-rCN,zh-rTW,fr,nl,it,ru,sv,pl,sk,lt,tr,cs,pt,es,de,hr".contains(lang)) {
            lang = "en";
        }

        String authentication_key;

        // The isDeviceReady flag decides which field of userConfig is sent as the
        // authentication_token query parameter.
        authentication_key = userConfig.isDeviceReady ? userConfig.currentPlan : userConfig.planName;

        // A current base URL containing "staging" selects the staging payment host; otherwise the
        // production host is used. The same test recurs in the fam cam branch and in
        // launchBrowserPlanPage.
        String requestUrl = AppConfig.currentUrl.contains("staging")
                ? "https://staging-uno-apps-payment.payments.example/paymentsview?authentication_token=%s&name=%s&version=%s&lang=%s"
                : "https://uno-apps-payment.payments.example/paymentsview?authentication_token=%s&name=%s&version=%s&lang=%s";

        // The four placeholders are filled in order: token, device id, the fixed version number,
        // and the language code chosen above.
        String url = String.format(requestUrl, authentication_key, userConfig.deviceId, String.valueOf(101420), lang);

        // Fam cam offer opens the hardware-with-plan page instead
        Bundle args = getArguments() ;

        if(args != null){
            boolean famCamOffer = args.getBoolean("is_fam_cam_offer",false);
            String famCamPlanId = args.getString("fam_cam_plan_id", "");

            // The offer URL replaces the default one only when the flag is true and the plan id is
            // non-empty; a missing key defaults to "", so the standard page loads.
            if(famCamOffer && !famCamPlanId.isEmpty()) {
                url = String.format(AppConfig.currentUrl.contains("staging") ?
                        "https://staging-uno-apps-payment.payments.example/offerhardwarewithplanh3o?authentication_token=%s&name=%s&plan=%s&offer=famcam&apptype=h3o&platform=android"
                        : "https://uno-apps-payment.payments.example/offerhardwarewithplanh3o?authentication_token=%s&name=%s&plan=%s&offer=famcam&apptype=h3o&platform=android",
                        authentication_key, userConfig.deviceId, famCamPlanId);
            }
        }

        // Puts the final URL and the toolbar title on the binding for the layout to use.
        binding.setUrl(url);
        binding.setTitle(getResources().getString(R.string.manage_plan));

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // Pages loaded here run scripts and need DOM storage; zoom is enabled by pinch only,
        // because the on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Exposes the JsBridge methods to page scripts as the global object "Android".
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            // This is the older callback with an integer error code; any code other than 404 stops
            // the spinner and shows an indefinite snackbar whose OK action calls navigateBack.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // A 404 is not reported to the user
                if (errorCode != 404) {
                    statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));

                    if (isAdded()) {
                        SnackbarUtils.showSnackbarWithAction(requireActivity(), Snackbar.LENGTH_INDEFINITE,
                                getResources().getString(R.string.unknown_error),
                                getResources().getString(R.string.ok),
                                view1 -> navigateBack());
                    }
                }
            }

            // Only reached on API 23 and later, where the platform reports HTTP error statuses
            // separately from network errors.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Sub-resource requests and status 404 responses are ignored; any other HTTP
                // error status of the page itself shows the snackbar.
                if (errorResponse != null && request.isForMainFrame() && errorResponse.getStatusCode() != 404) {
                    statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));

                    if (isAdded()) {
                        SnackbarUtils.showSnackbarWithAction(requireActivity(), Snackbar.LENGTH_INDEFINITE,
                                getResources().getString(R.string.unknown_error),
                                getResources().getString(R.string.ok),
                                view12 -> navigateBack());
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // The super implementation cancels the load, so the page is not shown and the user
                // is told that no secure connection could be made.
                super.onReceivedSslError(view, handler, error);
                statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
                if (isAdded()) {
                    SnackbarUtils.showSnackbarWithAction(requireActivity(), Snackbar.LENGTH_INDEFINITE,
                            getResources().getString(R.string.unable_to_establish_secure_connection),
                            getResources().getString(R.string.ok), v -> navigateBack());
                }
            }

            // Both finish callbacks set SUCCESS, so the spinner hides at whichever comes first;
            // repeated SUCCESS values are harmless.
            @Override
            public void onPageFinished(WebView view, String url) {
                statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
            }
        });

        // The load starts before the chrome client is set; that client only affects the video
        // poster.
        binding.webView.loadUrl(url);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Returns a blank 50×50 bitmap as the poster for video elements that have not
                // started.
                Bitmap bm = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
                return bm;
            }
        });

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set by launchBrowserPlanPage; in that case the stored "user_plan_interval"
        // is reset to 0 and committed when this fragment is destroyed.
        if (browserPlanLaunched) {
            WrappedSharedPreferences preferences = prefsProvider;
            preferences.editor.delegate.putLong("user_plan_interval", 0L);
            preferences.editor.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics each time it becomes visible again, not only on first
        // display.
        screenTracker.setScreen(getActivity(), "Manage Plan");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar is installed in onStart rather than in onCreateView because it needs the
        // host activity. Its up-navigation is handled by FragmentClickListener.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickListener(this));
        // Inside MainActivity, the top and bottom views are hidden and the tab is set to OTHERS so
        // the WebView has the full screen.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).toggleTopView(false);
            ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
            ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
        }
        String[] permissions = PermissionUtils.permissions;
    }


    @Override
    public void onStop() {
        super.onStop();
        // While the device is ready, this page is popped every time it stops without already being
        // popped, so returning to the app does not show it again.
        if (userConfig.isDeviceReady && !isRemoving()) {
            // Popping here means that when the user leaves and comes back to the app, this page is
            // gone from the navigation stack.
            NavHostFragment.findNavController(this).popBackStack();
        }
        PermissionUtils.setPending(requireContext(), true);
        PermissionUtils.clearPending(requireContext());
    }


    /**
     * Steps back through the WebView's own history first; only when no page is left does it hand
     * the back press to the activity.
     */
    public void navigateBack() {
        if (isAdded()) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                requireActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view models are obtained from the activity's store, so other fragments in the same
        // activity share these instances and their state, such as forceRefresh.
        planViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(
                DeviceManagementViewModel.class);

        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(
                LoginViewModel.class);

        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
    }

    /** Methods called from the page's JavaScript. */
    public class JsBridge {

        /**
         * Public, with no state of its own; each call reaches the enclosing fragment's fields
         * directly.
         */
        public JsBridge() {
        }

        @JavascriptInterface
        public void closePlanPage(boolean upgrade) {
            // True means the plan changed: the device list must be refreshed and the user returns
            // to the devices screen. False logs the user out and restarts from StartActivity.
            if (upgrade) {
                planViewModel.forceRefresh = true;
                PermissionUtils.setPending(requireContext(), true);
                // JavaScript interface methods run on a WebView background thread, so the
                // navigation is posted to the main thread, where NavController must be used.
                appExecutors.mainThreadExecutor.execute(() -> {
                    if (isAdded()) {
                        NavController navController = NavHostFragment.findNavController(ManagePlanFragment.this);

                        try {
                            // Pops back to devicesFragment and keeps it; popBackStack returns
                            // false when that destination is not on the stack, and then only this
                            // page is popped.
                            if (!navController.popBackStack(R.id.devicesFragment, false)) {
                                navController.popBackStack();
                            }
                        } catch (IllegalArgumentException ex) {
                            // Also falls back to a single pop when the navigation call throws
                            // IllegalArgumentException.
                            navController.popBackStack();
                        }
                    }
                });
            } else {
                // getActivity can be null if the bridge call arrives after the fragment is
                // detached; then no logout is started.
                if (getActivity() != null && isAdded()) {
                    Intent intent = new Intent(getActivity().getApplicationContext(),
                            BackgroundJobIntentService.class);
                    // The logout action and force flag are sent as intent extras to the background
                    // job service, which is queued with the application context so it outlives
                    // this activity.
                    intent.setAction("BackgroundJobIntentService.logout");
                    intent.putExtra("BackgroundJobIntentService.force_logout", true);
                    BackgroundJobIntentService.enqueue(getActivity().getApplicationContext(), intent);
                    // StartActivity is launched before finishing the current activity, so the task
                    // is never left empty.
                    Intent nextIntent = new Intent(getActivity(), StartActivity.class);
                    startActivity(nextIntent);
                    getActivity().finish();
                }
            }
        }

        /**
         * Opens any URL the page supplies in an outside app with a new task flag, then posts a pop
         * of this page to the main thread.
         */
        @JavascriptInterface
        public void launchInBrowser(String url) {
            PermissionUtils.setPending(requireContext(), true);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            appExecutors.mainThreadExecutor.execute(() -> {
                if (isAdded()) {
                    NavController navController = NavHostFragment.findNavController(ManagePlanFragment.this);
                    navController.popBackStack();
                }
            });
        }

        /**
         * The argument is appended to the host with nothing in between, so it must start with its
         * own path separator: "/abc" yields the host followed by "/abc".
         */
        @JavascriptInterface
        public void launchBrowserPlanPage(String fancySubscription) {
            String baseURL = AppConfig.currentUrl.contains("staging")
                    ? "https://staging-uno-apps-payment.payments.example"
                    : "https://uno-apps-payment.payments.example";
            String url =
                    baseURL + fancySubscription;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Read in onDestroy to decide whether the stored plan interval is reset.
            browserPlanLaunched = true;
            appExecutors.mainThreadExecutor.execute(() -> {
                if (isAdded()) {
                    NavController navController = NavHostFragment.findNavController(ManagePlanFragment.this);
                    navController.popBackStack();
                }
            });
        }

        @JavascriptInterface
        public void logEvent(String eventName, String analyticsData) {
            Gson gson = new Gson();
            try {
                // Gson maps the JSON keys old_plan_id and plan_id onto PlanData; null or empty
                // input yields null, and then no event is logged.
                PlanData planData = gson.fromJson(analyticsData, PlanData.class);
                if (planData != null) {
                    AnalyticsEventLogger eventLogger = screenTracker;
                    String planId = planData.getPlanId();
                    String oldPlanId = planData.getOldPlanId();
                    Bundle bundle = new Bundle();
                    // Only ids present in the JSON are put in the bundle, so an object with
                    // neither key still logs the event with an empty bundle.
                    if (planId != null) {
                        bundle.putString("plan_id", planId);
                    }
                    if (oldPlanId != null) {
                        bundle.putString("old_plan_id", oldPlanId);
                    }
                    eventLogger.logEvent(eventName, bundle);
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is printed and dropped; the page gets no error back.
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds only the two ids read from the page's analytics JSON; Gson fills the private fields
     * through the SerializedName keys.
     */
    public class PlanData {
        @SerializedName("old_plan_id")
        private String oldPlanId;
        @SerializedName("plan_id")
        private String planId;

        public String getOldPlanId() {
            return oldPlanId;
        }

        public String getPlanId() {
            return planId;
        }
    }

    /**
     * Reacts only to SUCCESS or ERROR; any other status, such as LOADING, is ignored, so the
     * observer stays attached until a final result arrives.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = result -> {
        if (result.status == Status.SUCCESS) {
            AppLogger.LogTree log = AppLogger.logger;
            log.log("Device list fetch success ");
            planViewModel.forceRefresh = false;
            // Detaches itself before starting the next requests, so a later emission of the device
            // list does not fetch settings and MQTT details again.
            planViewModel.observeDeviceList().removeObserver(this.deviceListObserver);
            planViewModel.observeDeviceSettings().enqueue(new DeviceSettingsCallback(ManagePlanFragment.this));
            log.log("MqttSetupdetails : ManagePlanFragment");
            // Requests MQTT setup for planViewModel.accountId with the flag set to true, and
            // observes it with the view lifecycle so that delivery stops once the view is
            // destroyed.
            mqttSetupLiveData = mqttViewModel.getMqttSetupDetails(planViewModel.accountId, true);
            mqttSetupLiveData.observe(getViewLifecycleOwner(), this.mqttSetupObserver);

        } else if (result.status == Status.ERROR) {
            // A device-list error skips the settings and MQTT steps and goes straight to the main
            // screen.
            navigateToMain(ManagePlanFragment.this);
        }
    };

    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver =
            mqttSetupDetailsResource -> {


                // Removes itself first, so only the first delivered value is handled, whatever its
                // status.
                mqttSetupLiveData.removeObserver(this.mqttSetupObserver);

                // Setting SUCCESS and rebinding hides the loading indicator before the activity is
                // replaced.
                statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
                binding.setPlanStatus(statusLiveData);
                navigateToMain(ManagePlanFragment.this);
            };

    /**
     * Starts a fresh MainActivity and finishes the current one, so this fragment and its activity
     * close.
     */
    public static void navigateToMain(ManagePlanFragment activity) {
        Intent intent = new Intent(
                activity.requireActivity(), MainActivity.class);
        // from_login is passed as false to the new MainActivity.
        intent.putExtra("from_login", false);
        activity.requireActivity().startActivity(intent);
        activity.requireActivity().finish();
    }
}
