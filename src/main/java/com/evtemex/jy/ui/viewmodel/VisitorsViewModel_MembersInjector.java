/*
 * Sets VisitorsViewModel.userRepository from a Dagger provider. injectMembers calls get() once for
 * each injection and passes the result to the static helper, which writes the field directly.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorsViewModel_MembersInjector implements MembersInjector<VisitorsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VisitorsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<VisitorsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VisitorsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(VisitorsViewModel instance) {
    // The repository is fetched at injection time, not when the injector is created, so each
    // injection can receive a different instance if the provider hands one out.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(VisitorsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
