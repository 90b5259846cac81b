/*
 * Provider that produces TeamMemberFragmentSubcomponentBuilder objects for the fragment
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class TeamMemberFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule subcomponent;

  public TeamMemberFragmentSubcomponentBuilderProvider(
      AppComponent.FragmentSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call creates a new builder from the subcomponent's appComponent and instance; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.TeamMemberFragmentSubcomponentBuilder(
        subcomponent.appComponent, subcomponent.instance);
  }
}
