/*
 * Sets LoginViewModel.userRepository from a Dagger provider. create and the constructor store the
 * provider, injectMembers calls get() for each instance it injects, and the static
 * injectUserRepository writes the public field directly.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(LoginViewModel instance,
      UserRepository userRepository) {
    // Direct write; LoginViewModel must keep this field non-private.
    instance.userRepository = userRepository;
  }
}
