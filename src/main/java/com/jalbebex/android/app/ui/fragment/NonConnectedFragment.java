/*
 * Builds the dashboard for a user with no connected device: a grid of shortcut tiles, and above it
 * an optional pager of promo cards read from remote config JSON. onViewCreated parses that JSON
 * with Gson into PromoResponse and shows the pager unless the user already dismissed the same
 * promo version. onStart asks a background job for the currency when none is known, subscribes to
 * EventBus and builds the grid; onStop unsubscribes. Taps on grid tiles come back through
 * onPositionSelected, which opens the matching activity. resolveCountryUrl picks a per-country
 * value from a JSON map; it decides both whether the Alexa tile exists and which URL that tile
 * opens.
 */
package com.jalbebex.android.app.ui.fragment;

import app.accounts.PositionCallback;
import app.accounts.DeviceManagementViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.config.RemoteConfigReader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.care.R;

import app.constants.ResourceObserver;

import app.ui.adapter.NonConnectedGridAdapter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import app.databinding.DeviceCarouselBinding;

import app.support2.AnalyticsEvent;

import app.di.SyncMarker;

import app.prefs.UserPreferences;

import app.charset.ByteMatrix;

import app.navigation.BaseFragment;

import app.support2.LifecycleBoundValue;

import app.ui.listeners.ClickHandler;
import app.ui.listeners.RefreshListener;

import app.norlera.sleep.ActionClickListener;

import analytics.EventTracker;

import com.google.gson.annotations.SerializedName;

public class NonConnectedFragment extends BaseFragment implements SyncMarker, PositionCallback {

    public static final int NONE = 0x00;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState settings;

    @Inject
    public UserPreferences prefsHolder;

    @Inject
    public RemoteConfigReader remoteConfig;

    /**
     * The injected instance is replaced in onViewCreated by the one the activity-scoped
     * ViewModelProvider returns.
     */
    @Inject
    public DeviceManagementViewModel viewModel;

    public LifecycleBoundValue<DeviceCarouselBinding> bindingHolder;
    /**
     * Stays null when the config value is absent or is not valid JSON; the pager is then not
     * shown.
     */
    public PromoResponse promo;
    /**
     * Rebuilt from scratch on every populateDashboard call, holding three or four tiles.
     */
    public ByteMatrix[] dashboardItems;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackUserType("non-connected");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceCarouselBinding view = DataBindingUtil.inflate(inflater, R.layout.non_connected_dashboard, container, false);
        bindingHolder = new LifecycleBoundValue<>(this, view);
        bindingHolder.value.setRefreshing(Boolean.FALSE);
        return view.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only events with code 20484 rebuild the grid; any other event is ignored. Delivery happens
     * only between onStart and onStop, while the fragment is registered.
     */
    @Subscribe
    public void onEventMainThread(AnalyticsEvent event) {
        if (event.eventCode == 20484) {
            populateDashboard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // TextUtils.isEmpty is also true for null, so a missing currency triggers the fetch as
        // well.
        if (TextUtils.isEmpty(mUserProperty.currency)) {
            Intent intent = new Intent(requireContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_get_currency_me");
            BackgroundJobIntentService.enqueue(requireContext(), intent);
        }
        // Registering in onStart and unregistering in onStop keeps the two calls paired; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // Rebuilding the grid on every start lets a changed Alexa setting in remote config take
        // effect.
        populateDashboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.NON_CONNECTED);
        requireActivity().invalidateOptionsMenu();
        MainActivity parent = (MainActivity) requireActivity();
        parent.toolbar.setVisibility(View.VISIBLE);
        parent.setSupportActionBar(parent.toolbar);

        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        bindingHolder.value.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 1));
        viewModel.shouldRefresh.observe(getViewLifecycleOwner(), new ResourceObserver(this));


        // Gson returns null for a null string, and malformed JSON is caught below, so promo may
        // stay null after this block.
        String content = remoteConfig.getString("non_connected_promo_json");
        Gson g = new Gson();
        try {
            promo = g.fromJson(content, NonConnectedFragment.PromoResponse.class);
        } catch (JsonSyntaxException ignored) {
        }
        // selectedIndex is reused to hold the version the user last dismissed; 0 means nothing has
        // been dismissed yet.
        settings.selectedIndex = prefsHolder.preferences.getInt("promo_dismiss_version", 0);
        if (promo != null && promo.getNumberOfItems() > 0 && promo.getItems() != null) {
            // The pager shows when nothing was dismissed, or when the dismissed version differs
            // from the current one. For example, dismissed 3 with promo version 4 shows the pager;
            // 4 and 4 hides it.
            if (settings.selectedIndex == 0 || settings.selectedIndex != PromoResponse.getVersionOf(promo)) {
                NonConnectedFragment.PromoPagerAdapter adapter = new NonConnectedFragment.PromoPagerAdapter(promo, new RefreshListener(this, 0));
                bindingHolder.value.devicePager.setVisibility(View.VISIBLE);
                bindingHolder.value.devicePager.setAdapter(adapter);
                bindingHolder.value.setRefreshing(Boolean.TRUE);
                // The page indicator is attached and coloured only when there is more than one
                // card.
                if (promo.getNumberOfItems() > 1) {
                    bindingHolder.value.pageIndicator.setViewPager(bindingHolder.value.devicePager);
                    bindingHolder.value.pageIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
                    bindingHolder.value.pageIndicator.setPageColor(getResources().getColor(R.color.divider));
                    bindingHolder.value.pageIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimaryDark));
                    bindingHolder.value.pageIndicator.setVisibility(View.VISIBLE);
                } else {
                    bindingHolder.value.pageIndicator.setVisibility(View.GONE);
                }
                // Returning here skips the reset of refreshing to FALSE below, so it stays TRUE
                // while the pager is shown.
                return;
            }
        }
        bindingHolder.value.setRefreshing(Boolean.FALSE);
    }

    // Looks up the entry for the device's country, falling back to "default"; "0" means disabled.
    public final String resolveCountryUrl(String json) {
        // The country comes from the SIM ISO code, upper-cased, or else from the network ISO code,
        // lower-cased and not consulted on CDMA phones, or else from settings.accountId.
        // JSONObject keys are case-sensitive, so a SIM "us" looks up "US" while a network "us"
        // looks up "us".
        String res = null;
        String country = null;
        Context cT = getActivity();
        if (cT != null) {
            String[] validCodes = PermissionUtils.COUNTRY_CODES;
            TelephonyManager manager = (TelephonyManager) cT.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                country = manager.getSimCountryIso();
                if (country != null && country.length() == 2) {
                    country = country.toUpperCase(Locale.ENGLISH);
                } else {
                    country = manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? null
                            : manager.getNetworkCountryIso();
                    if (country != null && country.length() == 2) {
                        country = country.toLowerCase(Locale.ENGLISH);

                    } else {
                        country = null;
                    }
                }
            }
        }
        if (country == null) {
            country = settings.accountId;
        }

        // A null map yields null, and so does a null country, because the lookup below is then
        // skipped.
        if (json == null) return res;
        JSONObject jo = null;
        try {
            jo = new JSONObject(json);
            if (country != null) {
                try {
                    // A missing key throws JSONException, which is swallowed so that res stays
                    // null and the "default" entry is tried next.
                    res = (String) jo.get(country);
                } catch (JSONException ignored) {
                }
                if (res == null) {
                    // This lookup is outside the inner try, so a map with no "default" entry ends
                    // in the outer catch and the method returns null.
                    res = (String) jo.get("default");
                }
                if (res != null && res.compareToIgnoreCase("0") != 0) {
                    return res;
                }
                // Reached only when the value is "0", since get throws rather than returning null.
                if (res.compareToIgnoreCase("0") == 0) {
                    return null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * With Alexa enabled the grid holds tiles 1, 2, 3 and 5 (tracker, content, Alexa, add device).
     * Without it, the grid holds tiles 1, 2 and 5, with add device at index 2.
     */
    public final void populateDashboard() {
        boolean actionPlanForAlexa = false;
        int viewCount = 3;
        String alexaPromoData = remoteConfig.getString("non_connected_alexa_country_enabled");
        if (alexaPromoData != null) {
            if (resolveCountryUrl(alexaPromoData) != null) {
                actionPlanForAlexa = true;
                viewCount++;
            }
        }
        // The array is sized exactly to the tile count, so pos must end on the last slot.
        dashboardItems = new ByteMatrix[viewCount];
        dashboardItems[0] = new ByteMatrix(1, getString(R.string.baby_tracker), R.drawable.ic_tracker_large);
        dashboardItems[1] = new ByteMatrix(2, getString(R.string.baby_content), R.drawable.ic_content_large);

        int pos = 2;
        if (actionPlanForAlexa) {
            // Html.fromHtml strips markup from the string resource so the tile shows plain text.
            dashboardItems[pos] = new ByteMatrix(3, Html.fromHtml(getString(R.string.work_with_alexa)).toString(), R.drawable.alexa);
            pos++;
        }

        dashboardItems[pos] = new ByteMatrix(5, getString(R.string.add_device), R.drawable.ic_add_icon);
        // The adapter receives this fragment as its PositionCallback, so taps are routed to
        // onPositionSelected.
        bindingHolder.value.recyclerView.setAdapter(new NonConnectedGridAdapter(dashboardItems, this));
    }

    @Override
    public void onPositionSelected(int selected) {
        // Cases 1, 2, 3 and 5 match the ids the grid is built with; populateDashboard creates no
        // tiles for 4 and 6.
        switch (selected) {
            case 3: {
                String json = remoteConfig.getString("non_connected_alexa_country_enabled");
                String url = resolveCountryUrl(json);
                // A URL of one character or none is not opened, so the tap does nothing.
                if (url != null && url.length() > 1) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("java_script_enable", true);
                    startActivity(intent);
                }
            }
            break;
            case 4: {
                EventTracker.getInstance().trackStoreVisit();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://store.example/collections/all");
                intent.putExtra("java_script_enable", true);
                startActivity(intent);
            }
            break;
            case 5: {
                Intent intent = new Intent(requireActivity(), DeviceSetupActivity.class);
                startActivity(intent);
            }
            break;
            case 6: {
                Intent intent = new Intent(requireActivity(), DeviceSetupActivity.class);
                // Unlike case 5, this flag tells setup that it was started from the non-connected
                // dashboard.
                intent.putExtra("non_connected", true);
                requireActivity().startActivity(intent);
            }
            break;
            case 1: {
                Intent intent = new Intent(requireContext(), NorleRaLaunchActivity.class);
                startActivity(intent);
            }
            break;
            case 2: {
                Intent intent = new Intent(requireContext(), FeedsActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Makes the slot visible, loads the logo through Glide with a placeholder, and routes taps to
     * ClickHandler with the link. requireContext throws if the fragment is detached.
     */
    public static void loadMarketImage(NonConnectedFragment target, View parent, int id, String logo, final String link) {
        ImageView img = parent.findViewById(id);
        img.setVisibility(View.VISIBLE);
        RequestBuilder builder = Glide.with(target.requireContext()).asDrawable();
        builder.load(logo);
        ((RequestBuilder) builder.placeholder(R.drawable.ic_placeholder_aspect)).into(img);
        img.setOnClickListener(new ClickHandler(target, link));
    }

    /**
     * Has no methods; it only types the listener stored by PromoPagerAdapter.
     */
    public interface Callback {
    }


    /**
     * Gson model of the promo JSON, with fields filled by their SerializedName keys. The pager's
     * page count comes from number_of_item, while pages are read from data by position, so
     * number_of_item must not exceed the length of data.
     */
    public static class PromoResponse {

        @SerializedName("number_of_item")
        private int numberOfItems;

        @SerializedName("data")
        private List<PromoCard> items;

        @SerializedName("version")
        private int version;

        public int getNumberOfItems() {
            return numberOfItems;
        }

        public List<PromoCard> getItems() {
            return items;
        }

        public static int getVersionOf(NonConnectedFragment.PromoResponse response) {
            return response.version;
        }

        public static int getNumberOfItemsOf(NonConnectedFragment.PromoResponse response) {
            return response.numberOfItems;
        }
    }

    /**
     * One promo card: title, body, image URL, a know-more value and up to three market links shown
     * on the card.
     */
    public class PromoCard {

        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("market_detail")
        private List<MarketLink> marketDetails;
        @SerializedName("image")
        private String image;
        @SerializedName("know_more")
        private String knowMore;

        public String getImage() {
            return image;
        }

        public String getKnowMore() {
            return knowMore;
        }

        public String getTitle() {
            return title;
        }

        public List<MarketLink> getMarketDetails() {
            return marketDetails;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One store badge: a logo image URL and the link opened when the badge is tapped.
     */
    public class MarketLink {
        @SerializedName("logo")
        private String logo;

        @SerializedName("link")
        private String link;

        public String getLink() {
            return link;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * Pages the promo cards, inflating a fresh card view for each position the ViewPager requests.
     */
    public class PromoPagerAdapter extends PagerAdapter {

        /** The fragment that shows the pager; ClickHandler opens a card's link from it. */
        public final NonConnectedFragment fragment = NonConnectedFragment.this;
        public NonConnectedFragment.PromoResponse response;
        public NonConnectedFragment.Callback listener;

        public PromoPagerAdapter(NonConnectedFragment.PromoResponse response, NonConnectedFragment.Callback listener) {
            this.response = response;
            this.listener = listener;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so identity is the match
            // test.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null response gives zero pages.
            return response != null ? NonConnectedFragment.PromoResponse.getNumberOfItemsOf(response) : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent; it is added to the container at the end of this method.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camera_promo_card, null);
            NonConnectedFragment.PromoCard item = response.getItems().get(position);
            ((TextView) view.findViewById(R.id.text_header)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.text_body)).setText(item.getContent());
            RequestBuilder builder = (RequestBuilder) Glide.with(requireContext())
                    .load(item.getImage())
                    .placeholder(R.drawable.ic_placeholder_aspect);
            builder.into((ImageView) view.findViewById(R.id.halo_icon));
            view.findViewById(R.id.text_knowmore).setOnClickListener(new ClickHandler(this, item));
            // ActionClickListener gets this adapter for the dismiss tap.
            view.findViewById(R.id.text_dismiss).setOnClickListener(new ActionClickListener(this));
            List<NonConnectedFragment.MarketLink> links = item.getMarketDetails();
            // One to three links fill that many badge slots, leaving the other slots as the layout
            // defines them. More than three matches no case, so no badge is loaded. A null or
            // empty list hides all three slots.
            if (links != null && links.size() > 0) {
                switch (links.size()) {
                    case 1:
                        loadMarketImage(NonConnectedFragment.this, view, R.id.market_link1, links.get(0).getLogo(), links.get(0).getLink());
                        break;
                    case 2:
                        loadMarketImage(NonConnectedFragment.this, view, R.id.market_link1, links.get(0).getLogo(), links.get(0).getLink());
                        loadMarketImage(NonConnectedFragment.this, view, R.id.market_link2, links.get(1).getLogo(), links.get(1).getLink());
                        break;
                    case 3:
                        loadMarketImage(NonConnectedFragment.this, view, R.id.market_link1, links.get(0).getLogo(), links.get(0).getLink());
                        loadMarketImage(NonConnectedFragment.this, view, R.id.market_link2, links.get(1).getLogo(), links.get(1).getLink());
                        loadMarketImage(NonConnectedFragment.this, view, R.id.market_link3, links.get(2).getLogo(), links.get(2).getLink());
                        break;
                }
            } else {
                view.findViewById(R.id.market_link1).setVisibility(View.GONE);
                view.findViewById(R.id.market_link2).setVisibility(View.GONE);
                view.findViewById(R.id.market_link3).setVisibility(View.GONE);
            }
            // The view must be added to the container before it is returned as the page key.
            container.addView(view);
            return view;
        }
    }
}
