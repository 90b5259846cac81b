/*
 * Fills the userSharedPrefUtil field of a GeneralCameraViewHolder through Dagger's
 * MembersInjector. injectMembers takes one UserPreferences from the provider on each call and
 * hands it to the static injectUserSharedPrefUtil, which sets the field directly.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.prefs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralCameraViewHolder_MembersInjector implements MembersInjector<GeneralCameraViewHolder> {
  private final Provider<UserPreferences> userSharedPrefUtilProvider;

  public GeneralCameraViewHolder_MembersInjector(Provider<UserPreferences> userSharedPrefUtilProvider) {
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
  }

  public static MembersInjector<GeneralCameraViewHolder> create(
      Provider<UserPreferences> userSharedPrefUtilProvider) {
    return new GeneralCameraViewHolder_MembersInjector(userSharedPrefUtilProvider);
  }

  @Override
  public void injectMembers(GeneralCameraViewHolder instance) {
    injectUserSharedPrefUtil(instance, userSharedPrefUtilProvider.get());
  }

  /**
   * The field is written directly, so it must be accessible from this package.
   */
  public static void injectUserSharedPrefUtil(GeneralCameraViewHolder instance,
      UserPreferences userSharedPrefUtil) {
    instance.userSharedPrefUtil = userSharedPrefUtil;
  }
}
