/*
 * Fills TagsViewModel.userRepository: injectMembers takes one value from the Provider per call and
 * writes it into the public field through the static helper.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsViewModel_MembersInjector implements MembersInjector<TagsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TagsViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TagsViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TagsViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(TagsViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain field assignment, so it also lets a component or test put any UserRepository, null
   * included, on an existing instance.
   */
  public static void injectUserRepository(
      TagsViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
