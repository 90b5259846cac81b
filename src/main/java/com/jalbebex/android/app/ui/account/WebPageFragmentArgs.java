/*
 * Checks that a navigation Bundle holds both url and title as non-null strings, failing with
 * IllegalArgumentException otherwise, and stores them in a map that the getters read back; the
 * private constructor leaves fromBundle as the way to build one.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the web page screen's navigation arguments (url and title, as the actions to it
 * put them).
 */
public class WebPageFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  private WebPageFragmentArgs() {}

  @SuppressWarnings("unchecked")
  @NonNull
  public static WebPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebPageFragmentArgs __result = new WebPageFragmentArgs();
    bundle.setClassLoader(WebPageFragmentArgs.class.getClassLoader());
    // Keys are checked in this order, so a bundle missing both reports url.
    for (String key : new String[] {"url", "title"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
      // A key that is present but holds null or a non-string value also yields null here and is
      // rejected.
      String value = bundle.getString(key);
      if (value == null) {
        throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
      }
      __result.values.put(key, value);
    }
    return __result;
  }

  @NonNull
  public String getUrl() {
    return (String) values.get("url");
  }

  @NonNull
  public String getTitle() {
    return (String) values.get("title");
  }
}
