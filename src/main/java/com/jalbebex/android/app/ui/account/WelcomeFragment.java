/*
 * Onboarding screen that pages through title and description hints in a ViewPager with an
 * indicator. When the view is created, it fetches the stored user session through the
 * activity-scoped LoginViewModel and, on the first success, copies the auth token and id into the
 * injected SubscriptionState. lastPageReached is bound to the layout's loading variable, and the
 * adapter toggles it as the page at position 1 is created or destroyed. openMainActivity starts
 * MainActivity and finishes the host activity.
 */
package com.jalbebex.android.app.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import app.config.SubscriptionState;
import app.databinding.TitleIconBinding;
import app.databinding.WelcomeBinding;
import app.di.SyncMarker;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class WelcomeFragment extends Fragment implements SyncMarker {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SubscriptionState subscriptionState;

    public WelcomeBinding binding;

    /**
     * Bound as the layout's loading value. It is reset to false in onStart and later set by the
     * adapter.
     */
    public MutableLiveData<Boolean> lastPageReached = new MutableLiveData<>();

    /**
     * Opens {@link MainActivity} and finishes the current activity.
     */
    public void openMainActivity() {
        startActivity(new Intent(requireActivity(), MainActivity.class));
        // Finishing the host means back does not return to this screen.
        requireActivity().finish();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        binding.setFragment(this);
        binding.setLoading(lastPageReached);
        // The view lifecycle owner makes the binding stop observing when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.setEnabled(true);
        lastPageReached.setValue(false);

        // The adapter indexes both lists by position, so titles and descriptions must have the
        // same length; there are four of each.
        List<String> titles = new ArrayList<>(Arrays.asList(
                getString(R.string.hint_title1),
                getString(R.string.hint_title2),
                getString(R.string.hint_title3),
                getString(R.string.hint_title4)
        ));

        List<String> descriptions = new ArrayList<>(Arrays.asList(
                getString(R.string.hint_desc1),
                getString(R.string.hint_desc2),
                getString(R.string.hint_desc3),
                getString(R.string.hint_desc4)

        ));

        // A fresh adapter is built on every onStart, so the pager restarts its pages each time the
        // fragment starts.
        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(titles, descriptions);
        binding.viewPager.setAdapter(onboardingPagerAdapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Activity scope shares this LoginViewModel with other fragments in the same activity.
        LoginViewModel viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);

        LiveData<Resource<UserSessionInfo>> sessionLiveData = viewModel.fetchUserSession();
        sessionLiveData.observe(getViewLifecycleOwner(), new Observer<Resource<UserSessionInfo>>() {
            @Override
            public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
                // On success, planName gets the auth token, and userId and deviceSerial both get
                // the id through the chained assignment. The observer then removes itself, so only
                // the first success is copied.
                if (userSessionInfoResource.status == Status.SUCCESS && userSessionInfoResource.data != null) {
                    subscriptionState.planName = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();
                    subscriptionState.deviceSerial = subscriptionState.userId = userSessionInfoResource.data.getUserSessionInfo().getId();
                    sessionLiveData.removeObserver(this);
                }
            }
        });

    }

    /**
     * Adapter for the introduction pager.
     */
    public class OnboardingPagerAdapter extends PagerAdapter {

        public List<String> titles;
        public List<String> descriptions;
        /**
         * Fixed when the adapter is built from the titles size; getCount reads the live size
         * instead.
         */
        public int pageCount;

        public OnboardingPagerAdapter(List<String> sTitles, List<String> sDescription) {

            this.titles = sTitles;
            this.descriptions = sDescription;
            pageCount = this.titles.size();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's root view is used as its own key, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pageCount - (pageCount - 1) is always 1; for example, 4 - 3 = 1. So this fires when
            // the second page (index 1) is destroyed. With ViewPager's default offscreen limit of
            // 1 and four pages, that happens on reaching index 3, the last page.
            if (position == pageCount - (pageCount - 1)) {
                lastPageReached.setValue(true);
            }
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand below.
            TitleIconBinding titleIconBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.onboarding_hint_item, null, false);
            titleIconBinding.setSubtitle(descriptions.get(position));
            titleIconBinding.setTitle(titles.get(position));
            // Recreating page 1, for example when going back from index 3 to index 2, sets the
            // flag back to false.
            if (position == pageCount - (pageCount - 1)) {
                lastPageReached.setValue(false);
            }
            container.addView(titleIconBinding.getRoot());
            return titleIconBinding.getRoot();
        }
    }
}
