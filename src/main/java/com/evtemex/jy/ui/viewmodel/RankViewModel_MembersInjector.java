/*
 * Assigns RankViewModel.rankRepository. The stored Provider is asked for a RankRepository on each
 * injectMembers call, and the public static helper writes it into the public field, so the same
 * helper can take a repository from any source.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.RankRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankViewModel_MembersInjector implements MembersInjector<RankViewModel> {
  private final Provider<RankRepository> rankRepositoryProvider;

  public RankViewModel_MembersInjector(Provider<RankRepository> rankRepositoryProvider) {
    this.rankRepositoryProvider = rankRepositoryProvider;
  }

  public static MembersInjector<RankViewModel> create(
      Provider<RankRepository> rankRepositoryProvider) {
    return new RankViewModel_MembersInjector(rankRepositoryProvider);
  }

  @Override
  public void injectMembers(RankViewModel instance) {
    injectRankRepository(instance, rankRepositoryProvider.get());
  }

  public static void injectRankRepository(RankViewModel instance, RankRepository rankRepository) {
    instance.rankRepository = rankRepository;
  }
}
