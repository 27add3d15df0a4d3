/*
 * Sets FollowingViewModel.followingRepository from a Dagger provider. The provider is only stored
 * by create and the constructor; injectMembers calls get() for each instance it injects and passes
 * the value to injectFollowingRepository, which writes the public field directly.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.FollowingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingViewModel_MembersInjector implements MembersInjector<FollowingViewModel> {
  private final Provider<FollowingRepository> followingRepositoryProvider;

  public FollowingViewModel_MembersInjector(
      Provider<FollowingRepository> followingRepositoryProvider) {
    this.followingRepositoryProvider = followingRepositoryProvider;
  }

  public static MembersInjector<FollowingViewModel> create(
      Provider<FollowingRepository> followingRepositoryProvider) {
    return new FollowingViewModel_MembersInjector(followingRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowingViewModel instance) {
    injectFollowingRepository(instance, followingRepositoryProvider.get());
  }

  public static void injectFollowingRepository(FollowingViewModel instance,
      FollowingRepository followingRepository) {
    // Direct write; FollowingViewModel must keep this field non-private.
    instance.followingRepository = followingRepository;
  }
}
