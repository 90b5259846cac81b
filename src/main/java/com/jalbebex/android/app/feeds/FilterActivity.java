/*
 * Lets the user choose which feed providers are active, showing one checkbox row per distinct
 * provider name. Provider names come from the first field of each "name,address" link, read from
 * remote config or from the bundled feed_links array. selectedFeeds holds either the provider's
 * name or null at each provider position, and is filled from the comma-joined names stored under
 * SELECTED_FEEDS. Checkbox changes edit selectedFeeds in place, and onStop writes the non-null
 * entries back to the same preference.
 */
package com.jalbebex.android.app.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.RemoteConfigReader;
import app.faq.ContentPrefs;
import app.feeds.FeedManifest;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class FilterActivity extends AppCompatActivity implements HasAndroidInjector {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Distinct provider names in first-seen order; a row's position indexes both this list and
     * selectedFeeds.
     */
    public ArrayList<String> providerNames = new ArrayList<>();
    /**
     * Row background colors, reused in a cycle by position.
     */
    public int[] letterColors;
    /**
     * Sized to the link count, which is at least the number of distinct names, so every provider
     * position fits; entries past the last provider stay null.
     */
    public String[] selectedFeeds;
    public String[] savedFeeds;
    public LayoutInflater inflater;
    public ListView providerList;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public RemoteConfigReader configManager;
    @Inject
    public ContentPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        inflater = LayoutInflater.from(this);
        providerList = findViewById(R.id.providers_list);
        letterColors = getResources().getIntArray(R.array.letter_tile_colors);
        String[] links;
        try {
            String feedLinksStr = configManager.getString("baby_development_content_rss");
            FeedManifest feedManifest = new Gson().fromJson(feedLinksStr, FeedManifest.class);
            // A null manifest from Gson and malformed JSON both fall back to the bundled
            // feed_links array.
            links = feedManifest != null ? feedManifest.getLinks() : getResources().getStringArray(R.array.feed_links);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            links = getResources().getStringArray(R.array.feed_links);
        }
        selectedFeeds = new String[links.length];

        for (int i = 0; i < links.length; i++) {
            String link = links[i];
            String feedProviderName = link.split(",")[0];
            // Repeated names collapse into one row, e.g. links "A,u1", "A,u2" and "B,u3" give the
            // two providers A and B.
            if (!providerNames.contains(feedProviderName)) {
                providerNames.add(feedProviderName);
            }
        }
        ProviderAdapter adapter = new ProviderAdapter();
        providerList.setAdapter(adapter);
        String feeds = prefs.prefs.getString("SELECTED_FEEDS", null);
        if (feeds != null) {
            savedFeeds = feeds.split(",");
        } else {
            // set all as selected
            StringBuilder selectedFeedsStr = new StringBuilder();
            // The first run stores whole link strings, e.g. "A,u1," splits into "A" and "u1". Only
            // the name fields can match below.
            for (String link : links) {
                selectedFeedsStr.append(link).append(",");
            }
            prefs.editor.putString("SELECTED_FEEDS", selectedFeedsStr.toString());
            prefs.editor.commit();
            savedFeeds = selectedFeedsStr.toString().split(",");
        }
        // Matching ignores case, so a saved "a" selects provider "A"; names absent from savedFeeds
        // leave their slot null, and that row starts unchecked.
        for (int i = 0; i < providerNames.size(); i++) {
            for (String feed : savedFeeds) {
                if (feed.equalsIgnoreCase(providerNames.get(i))) {
                    selectedFeeds[i] = providerNames.get(i);
                }
            }
        }
    }

    @Override
    public void onStop() {
        saveSelection();
        super.onStop();
    }

    /**
     * Only checked names are written, each followed by a comma, e.g. [A, null, B] stores "A,B,";
     * String.split drops the trailing empty field on the next load.
     */
    public final void saveSelection() {

        StringBuilder selectedFeedsStr = new StringBuilder();
        for (String link : selectedFeeds) {
            if (link != null)
                selectedFeedsStr.append(link).append(",");
        }
        prefs.editor.putString("SELECTED_FEEDS", selectedFeedsStr.toString());
        prefs.editor.commit();

    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public class ProviderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return providerNames.size();
        }

        @Override
        public Object getItem(int position) {
            return providerNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so each row gets its own listener bound to its
            // position.
            View view = inflater.inflate(R.layout.proovider_row, parent, false);
            CheckBox checkBox = view.findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking is refused when it would leave no provider. If only one entry in
                    // selectedFeeds is non-null, a toast is shown and the box is re-checked, which
                    // re-enters this listener through the checked branch.
                    if (isChecked) {
                        selectedFeeds[position] = providerNames.get(position);
                    } else {
                        int count = 0;
                        for (String feed : selectedFeeds) {
                            if (feed != null) {
                                count++;
                            }
                        }
                        if (count == 1) {
                            Toast.makeText(FilterActivity.this, getString(R.string.selected_provider_error), Toast.LENGTH_SHORT).show();
                            checkBox.setChecked(true);
                        } else {
                            selectedFeeds[position] = null;
                        }
                    }
                }
            });
            // The listener is attached before the state is restored, so this setChecked also runs
            // the checked branch and writes the same name again.
            if (selectedFeeds[position] != null) {
                checkBox.setChecked(true);
            }
            TextView providerLogo = view.findViewById(R.id.provider_logo);
            // Colors repeat by position modulo the palette size, e.g. with 5 colors row 7 uses
            // color 2.
            providerLogo.setBackgroundColor(letterColors[position % letterColors.length]);
            providerLogo.setText(providerNames.get(position));
            return view;
        }
    }
}
