/*
 * Hosts the article and video feed screens under one toolbar and bottom navigation bar, with a
 * swipe-left gesture that closes the screen. onCreate reads extras and any deep link to pick the
 * starting tab and the prenatal flag. It then swaps in the matching fragment, passing the flag
 * along as an argument. Touch events are fed to a gesture detector before normal dispatch. A
 * push-tracking id taken from the launching intent is reported once, on the first onResume.
 */
package com.jalbebex.android.app.feeds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.config.SubscriptionState;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import analytics.PushTrackingViewModel;


import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class FeedsActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Tag of the fragment now shown. The navigation listener compares against it so that
     * reselecting the current tab does not rebuild the fragment.
     */
    public String currentTab = "Article Fragment";
    /**
     * 1 selects videos and any other value selects articles. It is set from the
     * "crm_campaing_feeds" extra or from a deep link path.
     */
    public int feedType = 0;
    public final static int defaultTab = 0;
    /**
     * Tracker id from the launching intent, read only on first creation. onResume reports it and
     * then nulls it, so it is sent at most once.
     */
    public String crmNotification = null;
    public boolean showPrenatalData = false;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public PushTrackingViewModel viewModel;

    @Inject
    public SubscriptionState settingsHelper;

    public BottomNavigationView bottomNavigation;

    public GestureDetectorCompat gestureDetector;

    /**
     * A horizontal fling to the left finishes the activity. A rightward fling is consumed but does
     * nothing.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            Log.d("Gestures", "onDown: " + e.toString());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent event2, float velocityX, float
                velocityY) {
            boolean result = false;
            try {
                float diffY = event2.getY() - e1.getY();
                float diffX = event2.getX() - e1.getX();
                // Horizontal distance must beat vertical distance, and both distance and speed
                // must exceed 100. For example, dx=-150, dy=40, vx=-300 passes and counts as a
                // left swipe. dx=80 fails the distance test and returns false.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                    if (!(diffX > 0)) {
                        onSwipeLeft();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                // Any failure while reading the events is logged, and the fling is reported as not
                // handled.
                exception.printStackTrace();
            }
            return result;
        }
    }

    private void onSwipeLeft() {
        finish();
        // Called right after finish() so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector before child views see it, so a swipe over a list is
        // still detected. The result still comes from super, so normal dispatch is unchanged.
        this.gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeds);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // viewModelFactory must already be injected when this runs, or the provider cannot build
        // the view model.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PushTrackingViewModel.class);

        if (getIntent().hasExtra("show_prenatal_data")) {
            showPrenatalData = getIntent().getBooleanExtra("show_prenatal_data", false);
        }

        this.gestureDetector = new GestureDetectorCompat(this, new SwipeGestureListener());
        getSupportActionBar().setTitle(showPrenatalData ? getString(R.string.postpartum_tips) : getString(R.string.baby_content));

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt gives 0 when the key is missing, so an intent without it opens articles.
                feedType = bundle.getInt("crm_campaing_feeds");
                // savedInstanceState is null only on the first creation, so a recreated activity
                // does not report the same push open again.
                if (savedInstanceState == null) {
                    crmNotification = bundle.getString("crm_tracker_notification");
                }
            }
            Uri data = intent.getData();
            if (data != null) {
                String path = data.getLastPathSegment();

                if (path != null) {
                    // The fixed strings are tested for containing the last path segment, not the
                    // reverse. A segment found in both, such as "norleRaSleep", hits this
                    // first test and selects videos. A deep link overrides the extras read above.
                    if ("action://h3o/norleRaSleepVideo".contains(path)) {
                        feedType = 1;
                    } else if ("action://h3o/norleRaSleepArticle".contains(path)) {
                        feedType = 0;
                    }
                }
            }
        }

        // This runs on every creation, including recreation, and replaces whatever fragment the
        // manager restored. currentTab already defaults to the article tag, so only the video
        // branch updates it.
        if (feedType == 1) {
            showVideos();
            currentTab = "Videos Fragment";
        } else {
            showArticles();
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Returning true for every item, including unknown ids, marks the tapped item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_articles:
                        if (!currentTab.equals("Article Fragment")) {
                            showArticles();
                            currentTab = "Article Fragment";
                        }
                        return true;
                    case R.id.action_videos:
                        if (!currentTab.equals("Videos Fragment")) {
                            showVideos();
                            currentTab = "Videos Fragment";
                        }
                        return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (crmNotification != null) {
            // The id is cleared after reporting so later resumes, for example after returning from
            // another screen, do not track it twice.
            viewModel.trackPushOpen(crmNotification, settingsHelper.deviceModelId);
            crmNotification = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        this.gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    /**
     * Builds a fresh articles fragment that hides its own toolbar, because this activity supplies
     * one. The fragment also gets the prenatal flag, which selects its feed source. replace()
     * drops the previous tab's fragment, and commit() applies the change asynchronously.
     */
    public final void showArticles() {
        boolean prenatal = showPrenatalData;
        Fragment articlesFragment = new FeedsArticlesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_tool_bar", false);
        bundle.putBoolean("show_prenatal_data", prenatal);
        articlesFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_container, articlesFragment, "Article Fragment");
        fragmentTransaction.commit();
    }

    /**
     * Same as showArticles but with the videos fragment and its tag. Both tags match the values
     * stored in currentTab.
     */
    public final void showVideos() {
        boolean prenatal = showPrenatalData;
        Fragment videosFragment = new FeedsVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_tool_bar", false);
        bundle.putBoolean("show_prenatal_data", prenatal);
        videosFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_container, videosFragment, "Videos Fragment");
        fragmentTransaction.commit();
    }
}
