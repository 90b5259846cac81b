/*
 * Supplies MedicationReminderViewModel instances by taking a RemainderRepository from its provider
 * and passing it to the constructor. create builds the factory, and newInstance builds a view
 * model directly from a repository the caller already has.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import com.jalbebex.sdk.model.repository.RemainderRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MedicationReminderViewModel_Factory implements Provider<MedicationReminderViewModel> {
  private final Provider<RemainderRepository> medicationRepositoryProvider;

  public MedicationReminderViewModel_Factory(
      Provider<RemainderRepository> medicationRepositoryProvider) {
    this.medicationRepositoryProvider = medicationRepositoryProvider;
  }

  // Builds a new view model on every call. Whether those view models share a repository depends
  // only on the repository provider.
  @Override
  public MedicationReminderViewModel get() {
    return newInstance(medicationRepositoryProvider.get());
  }

  public static MedicationReminderViewModel_Factory create(
      Provider<RemainderRepository> medicationRepositoryProvider) {
    return new MedicationReminderViewModel_Factory(medicationRepositoryProvider);
  }

  public static MedicationReminderViewModel newInstance(RemainderRepository medicationRepository) {
    return new MedicationReminderViewModel(medicationRepository);
  }
}
