/*
 * Shows a dialog-sized screen with a daily pregnancy fact, the current week as a badge and a
 * footer link picked by week from a string array. onCreate checks whether the facts were fetched
 * within 30 days; if not, loadFactsFromNetwork downloads them and calls back into showFactOfDay,
 * otherwise showFactOfDay renders from the cache. showFactOfDay advances a stored fact index after
 * a day has passed and falls back to the network when no JSON is cached.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import analytics.AnalyticsEvents;
import app.norlera.sleep.ActionClickListener;
import app.config2.AppConfig;
import app.databinding.TipsDialogLayoutBinding;
import app.faq.ClickListener;
import app.faq.ContentPrefs;
import app.feed.DownloadTask;
import app.feed.FactsPayload;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class FactsDialogActivity extends AppCompatActivity implements HasAndroidInjector {
  public static final int DEFAULT_INDEX = 0;
  public TipsDialogLayoutBinding binding;
  @Inject
  public ContentPrefs factsLoader;
  @Inject
  public AppPreferences preferences;
  @Inject
  public UserPreferences feedbackPreferences;
  @Inject
  public MotherProfile sessionManager;

  @Inject
  public DispatchingAndroidInjector<Object> injector;

  @Inject
  public AnalyticsEvents analyticsManager;

  public int tipIndex;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return injector;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only API level 26 leaves orientation unspecified; every other level locks the dialog to
    // portrait.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    binding = DataBindingUtil.setContentView(this, R.layout.tips_dialog_layout);
    this.setFinishOnTouchOutside(false);
    String[] links = this.getResources().getStringArray(R.array.what_to_except_web_links);
    // The week index is found from monthlyFacts and the current time in epoch seconds, and is kept
    // in tipIndex for the badge.
    int index = PrenatalUtils.findWeekIndex(sessionManager.monthlyFacts, (int) (System.currentTimeMillis() / 1000));
    tipIndex = index;
    // Link index is the week shifted back by four, capped at the last link
    index = index - 4 >= links.length ? links.length - 1 : Math.max(index - 4, 0);
    // The window takes 90% of the screen width, e.g. 972 px on a 1080 px screen, and wraps its
    // content height.
    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
    this.getWindow().setLayout(width, RadioGroup.LayoutParams.WRAP_CONTENT);
    long downloadTime = preferences.sharedPreferences.getLong("PREGNANCY_FACTS_TIME", -1);
    // -1 means no fetch time was stored; the 30L keeps the product long, since 30 days is
    // 2,592,000,000 ms, beyond int range.
    if (downloadTime == -1 || System.currentTimeMillis() - downloadTime > 30L * 24 * 3600 * 1000) {
      loadFactsFromNetwork();
    } else {
      showFactOfDay();
    }

    binding.badgeText.setText(String.valueOf(this.tipIndex));

    binding.primaryText.setOnClickListener(new ActionClickListener(this));
    binding.footerText.setOnClickListener(new ClickListener(this, links, index));
  }

  @Override
  public void onResume() {
    super.onResume();
    analyticsManager.setScreen(this, "Facts Dialog");
  }

  public void loadFactsFromNetwork() {
    String url = !AppConfig.isProduction() ?
        "http://baby-facts.example/pregnancy-facts/pregnancy-facts.json"
        :
        "https://facts.example/pregnancy-facts/pregnancy-facts.json";

    binding.animationView.setVisibility(View.VISIBLE);
    DownloadTask task = new DownloadTask(factsLoader);
    // Success re-enters showFactOfDay to render; failure only hides the spinner, leaving the fact
    // text unset.
    task.listener = new DownloadTask.DownloadListener2() {
      @Override
      public void onTaskCompleted() {
        showFactOfDay();
      }

      @Override
      public void onError() {
        binding.animationView.setVisibility(View.GONE);
      }
    };
    task.execute(url);
  }

  public final void showFactOfDay() {
    String url;
    // Must match the URL in loadFactsFromNetwork, because the cached JSON is looked up with that
    // URL as its key.
    if (!AppConfig.isProduction()) {
      url = "http://baby-facts.example/pregnancy-facts/pregnancy-facts.json";
    } else {
      url = "https://facts.example/pregnancy-facts/pregnancy-facts.json";
    }
    String json = factsLoader.prefs.getString(url, null);
    // The fetch time is refreshed before the JSON check, so it is written even when nothing is
    // cached.
    preferences.prefsEditor.editor.putLong("PREGNANCY_FACTS_TIME", System.currentTimeMillis());
    preferences.prefsEditor.commit();
    if (json != null) {
      FactsPayload data = new Gson().fromJson(json, FactsPayload.class);
      int factIndex = preferences.sharedPreferences.getInt("PREGNANCY_FACT_INDEX", 0);
      FactsPayload.FactList factList = data.getData();
      // Advances the saved index and the tips-view counter when at least a day has passed;
      // otherwise today's fact repeats.
      if (PrenatalUtils.daysSincePregnancyFacts(preferences) >= 1) {
        ++factIndex;
        preferences.prefsEditor.editor.putInt("PREGNANCY_FACT_INDEX", factIndex);
        preferences.prefsEditor.commit();
        long tipsViews = feedbackPreferences.sharedPreferences.getLong("prefs.user.feedback_tips_view", 0) + 1;
        feedbackPreferences.prefsEditor.editor.putLong("prefs.user.feedback_tips_view", tipsViews);
        feedbackPreferences.prefsEditor.commit();
      }

      // Wraps for display only: with 5 facts and a stored index of 5, fact 0 is shown while 5
      // stays stored.
      if (factIndex >= factList.getFacts().length) {
        factIndex = 0;
      }
      String fact = factList.getFacts()[factIndex];
      binding.animationView.setVisibility(View.GONE);
      binding.secondaryText.setText(fact);
      binding.tertiaryText.setText(getString(R.string.preg_facts_of_day));
    } else {
      loadFactsFromNetwork();
    }
  }
}
