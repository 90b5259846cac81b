/*
 * Builds HubbleProfileViewModel instances for dependency injection from a provider of the profile
 * repository. Each get() fetches a repository from the provider and builds a new view model
 * through newInstance, so nothing is cached here.
 */
package com.jalbebex.android.app.ui.wellness;

import com.jalbebex.sdk.model.repository.NewProfileRepository;

import javax.inject.Provider;

public final class HubbleProfileViewModel_Factory implements Provider<HubbleProfileViewModel> {
  private final Provider<NewProfileRepository> repositoryProvider;

  public HubbleProfileViewModel_Factory(Provider<NewProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HubbleProfileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HubbleProfileViewModel_Factory create(
      Provider<NewProfileRepository> repositoryProvider) {
    return new HubbleProfileViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static HubbleProfileViewModel newInstance(NewProfileRepository repository) {
    return new HubbleProfileViewModel(repository);
  }
}
