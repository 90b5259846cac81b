/*
 * Hosts VideoListFragment for one tracker's tips. It reads the video list, tracker type and video
 * id from the launching intent, and maps the tracker type to a toolbar title and an events type.
 * All of these go to the fragment as arguments, and the screen is reported to analytics on each
 * resume.
 */
package com.jalbebex.android.app.feeds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.feeds.VideoListFragment;

import com.jalbebex.android.app.parser.Video;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import analytics.AnalyticsEvents;

import java.util.ArrayList;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class TrackerContentVideoActivity extends AppCompatActivity implements HasAndroidInjector {

    public static final int DEFAULT_INDEX = 0;
    public int trackerType;
    /**
     * Supplied by the launching intent under VIDEO_LIST and passed through unchanged to the
     * fragment.
     */
    public ArrayList<Video> videos;
    public String videoId;
    /**
     * Stays 0 when the tracker type matches no case.
     */
    public int eventsType = 0;


    @Inject
    public AnalyticsEvents analyticsManager;
    @Inject
    public DispatchingAndroidInjector<Object> injector;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_tracker);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        videos = getIntent().getParcelableArrayListExtra("VIDEO_LIST");
        // A missing extra gives -1, which matches no case, so the title is left unset and
        // eventsType stays 0.
        trackerType = getIntent().getIntExtra("TRACKER_TYPE", -1);
        videoId = getIntent().getStringExtra("VIDEO_ID");
        // tracker type selects the title and the events type passed to the video list
        switch (trackerType) {
            case 0:
                getSupportActionBar().setTitle(R.string.feeding_tips);
                eventsType = 208;
                break;
            case 1:
                getSupportActionBar().setTitle(R.string.growth_tips);
                eventsType = 205;
                break;
            case 2:
                getSupportActionBar().setTitle(R.string.sytalio_tips);
                eventsType = 211;
                break;
            case 3:
                getSupportActionBar().setTitle(R.string.pumping_tips);
                eventsType = 214;
                break;
            case 4:
                getSupportActionBar().setTitle(R.string.sleep_tips);
                eventsType = 202;
                break;
        }
        // The fragment reads VIDEO_ID, VIDEO_LIST and events_type from these arguments.
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID",videoId);
        bundle.putParcelableArrayList("VIDEO_LIST",videos);
        bundle.putInt("events_type",eventsType);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace, not add, so whatever is in the container is swapped for this list each time
        // onCreate runs.
        fragmentTransaction.replace(R.id.content_fragment_container,fragment,"Tracker Videos Fragment");
        fragmentTransaction.commit();
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        // Gives Dagger's Android support the injector it uses for objects hosted by this activity.
        return injector;
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.setScreen(this, "Baby Tracker Video");
    }
}
