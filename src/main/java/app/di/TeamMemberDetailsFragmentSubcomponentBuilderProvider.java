/*
 * Provider that yields TeamMemberDetailsFragmentSubcomponentBuilder objects for the fragment
 * subcomponent it stores.
 */
package app.di;

import javax.inject.Provider;

public class TeamMemberDetailsFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule subcomponent;

  public TeamMemberDetailsFragmentSubcomponentBuilderProvider(
      AppComponent.FragmentSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new builder from the subcomponent's appComponent and instance; callers must
   * cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.TeamMemberDetailsFragmentSubcomponentBuilder(
        subcomponent.appComponent, subcomponent.instance);
  }
}
