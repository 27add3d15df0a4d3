/*
 * Injects RegistrationViewModel.registrationRepository. Either create or the constructor keeps a
 * Provider, and injectMembers asks it for a repository once per call. The public static helper
 * writes the public field, which also lets a repository obtained elsewhere be set without a
 * provider.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.RegistrationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationViewModel_MembersInjector implements MembersInjector<RegistrationViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public RegistrationViewModel_MembersInjector(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  public static MembersInjector<RegistrationViewModel> create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new RegistrationViewModel_MembersInjector(registrationRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
  }

  public static void injectRegistrationRepository(RegistrationViewModel instance,
      RegistrationRepository registrationRepository) {
    // Plain assignment: a null repository is stored as is.
    instance.registrationRepository = registrationRepository;
  }
}
