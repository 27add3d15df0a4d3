/*
 * Writes a MobileRepository from a Dagger Provider into MobileBindViewModel's public field.
 * injectMembers takes one instance from the provider per call and passes it to the static
 * injectMobileRepository, which does the assignment and can also be used alone to set a repository
 * by hand.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindViewModel_MembersInjector implements MembersInjector<MobileBindViewModel> {
  private final Provider<MobileRepository> mobileRepositoryProvider;

  public MobileBindViewModel_MembersInjector(
      Provider<MobileRepository> mobileRepositoryProvider) {
    this.mobileRepositoryProvider = mobileRepositoryProvider;
  }

  public static MembersInjector<MobileBindViewModel> create(
      Provider<MobileRepository> mobileRepositoryProvider) {
    return new MobileBindViewModel_MembersInjector(mobileRepositoryProvider);
  }

  @Override
  public void injectMembers(MobileBindViewModel instance) {
    injectMobileRepository(instance, mobileRepositoryProvider.get());
  }

  public static void injectMobileRepository(MobileBindViewModel instance,
      MobileRepository mobileRepository) {
    instance.mobileRepository = mobileRepository;
  }
}
