/*
 * A background job that refreshes cached article and video feeds. It reads the article manifest
 * version and links from remote config, with the bundled array as a fallback. It then compares
 * that version with the stored one to migrate or clear cached preferences. When there has been no
 * fetch yet, a day has passed, or the version is newer, it records the article group names and
 * starts one DownloadTask per article and video URL, then stores the fetch time. The service is
 * its own download listener and only logs the outcome.
 */
package com.jalbebex.android.app.feeds;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.GenericJobIntentService;

import app.config.RemoteConfigReader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import app.faq.ContentPrefs;

import app.feed.DownloadTask;

import app.feeds.FeedManifest;
import dagger.android.AndroidInjection;

public class FeedsJobIntentService extends GenericJobIntentService implements DownloadTask.DownloadListener2 {
    public static final int jobId = 0;

    @Inject
    public ContentPrefs preferences;
    @Inject
    public RemoteConfigReader remoteConfig;

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate so preferences and remoteConfig are set before
        // any work is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskCompleted() {
        Log.d("FeedsJobIntentService", "Fetching successful");
    }

    @Override
    public void onError() {
        Log.d("FeedsJobIntentService", "Fetching Failed");
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Stays -1 when the manifest cannot be read. An empty config value gives a null manifest,
        // and the resulting NullPointerException falls back to the bundled links.
        float fireBaseVersion = -1;
        String[] providers;
        String fetchedProviders;
        String[] feedLinks;
        try {
            String feedData = remoteConfig.getString("baby_development_content_rss");
            Log.d("FeedsJobIntentService", " FireBase String: " + feedData);
            Gson gson = new Gson();
            FeedManifest feedManifest = gson.fromJson(feedData, FeedManifest.class);
            fireBaseVersion = feedManifest.getVersion();
            feedLinks = feedManifest.getLinks();
        } catch (JsonSyntaxException | NullPointerException ex) {
            ex.printStackTrace();
            feedLinks = getResources().getStringArray(R.array.feed_links);
        }

        float previousVersion = preferences.prefs.getFloat("VERSION", -1.0F);
        // -1 means feeds have never been fetched, which forces a fetch below.
        long lastUsageDate = preferences.prefs.getLong("feed_fetch_time", -1L);
        // Manifest version 0.1 runs a migration. It removes cached feed XML for the bundled
        // article and video URLs from the SDK preferences and seeds CURRENT_ARTICLES if absent. It
        // also moves SELECTED_FEEDS from the SDK preferences into the content preferences, then
        // stores the version.
        if (fireBaseVersion == 0.1F) {
            String[] previousFetchedProviders = getResources().getStringArray(R.array.feed_links);

            for (String articleGroup : previousFetchedProviders) {
                String[] values = articleGroup.split(",");
                // values[1] is the feed URL, which is also the key its cached XML is stored under.
                if (SDKSharedPreferenceHelper.getInstance().getString(values[1], null) != null)
                    SDKSharedPreferenceHelper.getInstance().remove(values[1]);
            }

            previousFetchedProviders = getResources().getStringArray(R.array.video_links);
            for (String articleGroup : previousFetchedProviders) {
                String[] values = articleGroup.split(",");
                if (SDKSharedPreferenceHelper.getInstance().getString(values[1], null) != null)
                    SDKSharedPreferenceHelper.getInstance().remove(values[1]);
            }

            if (preferences.prefs.getString("CURRENT_ARTICLES", null) == null) {
                StringBuilder fetchedProviderBuilder = new StringBuilder();
                providers = getResources().getStringArray(R.array.feed_providers);
                for (String articleGroup : providers) {
                    // Providers "a" and "b" produce "a$b$".
                    fetchedProviderBuilder.append(articleGroup).append("$");
                }

                fetchedProviders = fetchedProviderBuilder.toString();
                preferences.editor.putString("CURRENT_ARTICLES", fetchedProviders).commit();
            }
            // set user prefs to content prefs
            if (SDKSharedPreferenceHelper.getInstance().getLong("feed_fetch_time", -1) != -1) {
                SDKSharedPreferenceHelper.getInstance().remove("feed_fetch_time");
            }
            String previousArticleGroups = SDKSharedPreferenceHelper.getInstance().getString("SELECTED_FEEDS", null);
            if (previousArticleGroups != null) {
                preferences.editor.putString("SELECTED_FEEDS", previousArticleGroups).commit();
            }
            SDKSharedPreferenceHelper.getInstance().remove("SELECTED_FEEDS");
            // set latest version to local cache
            preferences.editor.putFloat("VERSION", fireBaseVersion).commit();

        } else if (fireBaseVersion > previousVersion) {
            // clear all cache data
            SDKSharedPreferenceHelper.getInstance().remove("SELECTED_FEEDS");
            SDKSharedPreferenceHelper.getInstance().remove("feed_fetch_time");
            preferences.editor.remove("SELECTED_FEEDS").commit();
            preferences.editor.remove("CURRENT_ARTICLES").commit();
            // set latest version to local cache
            preferences.editor.putFloat("VERSION", fireBaseVersion).commit();
        }

        // For example, a last fetch at T and now T+25h gives 90,000,000 ms, which is at least
        // 86,400,000, so the fetch runs. A newer version triggers a fetch regardless of time.
        if ( lastUsageDate == -1 || (Calendar.getInstance().getTimeInMillis() - lastUsageDate) >= 24 * 60 * 60 * 1000 || fireBaseVersion > previousVersion) {
            String savedArticleGroups = preferences.prefs.getString("SELECTED_FEEDS", null);
            List<String> fetchedArticleGroup = new ArrayList<String>();

            StringBuilder fetchedProviderBuilder = new StringBuilder();

            for (String link : feedLinks) {
                // The first field of each link is its group. Groups are recorded once each, in
                // first-seen order. For example, "sleep,u1", "sleep,u2", "food,u3" give
                // "sleep,food,".
                String articleGroup = link.split(",")[0];
                if (!fetchedArticleGroup.contains( articleGroup)) {
                    fetchedArticleGroup.add(articleGroup);
                    fetchedProviderBuilder.append(articleGroup).append(",");
                }
            }
            if ( savedArticleGroups == null) {
                for ( String articleGroup : fetchedArticleGroup) {
                }
            } else {
                String previousFetchedProviders = preferences.prefs.getString("CURRENT_ARTICLES", null);
                if ( previousFetchedProviders != null) {
                    for (int i = 0; i < fetchedArticleGroup.size(); i++) {
                        if (!previousFetchedProviders.contains(fetchedArticleGroup.get(i))) {
                            String key = fetchedArticleGroup.get(i);
                        }
                    }
                }
            }

            // Overwrites the group list on every fetch, including any value seeded by the 0.1
            // migration.
            preferences.editor.putString("CURRENT_ARTICLES", fetchedProviderBuilder.toString()).commit();
            fetchedArticleGroup.clear();
            FeedManifest feedManifest;
            Gson gson;
            String[] videoLinks;
            try {
                String feedData = remoteConfig.getString("pregnancy_content_youtube");
                gson = new Gson();
                feedManifest = gson.fromJson(feedData, FeedManifest.class);
                videoLinks = feedManifest.getLinks();
            } catch (JsonSyntaxException | NullPointerException ex) {
                ex.printStackTrace();
                // A missing or malformed video manifest falls back to the bundled video links, as
                // the article manifest does.
                videoLinks = getResources().getStringArray(R.array.video_links);
            }


            // The loop runs to the longer of the two lists, and each index starts at most one
            // article and one video download. For example, 5 article links and 3 video links give
            // 5 passes, with video downloads only in the first 3.
            int fetchCount = (feedLinks.length >= videoLinks.length) ? feedLinks.length : videoLinks.length;

            for (int i = 0; i < fetchCount; i++) {
                if (i < feedLinks.length) {
                    DownloadTask downloadTask = new DownloadTask(preferences);
                    downloadTask.listener = this;
                    String[] feeds = feedLinks[i].split(",");
                    downloadTask.execute(feeds[1]);
                }

                if (i < videoLinks.length) {
                    DownloadTask downloadTask = new DownloadTask(preferences);
                    downloadTask.listener = this;
                    String[] feeds = videoLinks[i].split(",");
                    downloadTask.execute(feeds[1]);
                }
            }
            // Stored after every download has been started. onError only logs, so a failed fetch
            // still resets the 24-hour window.
            preferences.editor.putLong("feed_fetch_time", Calendar.getInstance().getTimeInMillis()).commit();
        }
    }
}
