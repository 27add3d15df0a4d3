/*
 * Sets an LwArticlesViewModel's repository field from a Dagger Provider. injectMembers takes one
 * instance per call and passes it to the static injectLwArticlesRepository, which writes the
 * public field directly and can also be called on its own.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.LwArticlesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LwArticlesViewModel_MembersInjector implements MembersInjector<LwArticlesViewModel> {
  private final Provider<LwArticlesRepository> lwArticlesRepositoryProvider;

  public LwArticlesViewModel_MembersInjector(
      Provider<LwArticlesRepository> lwArticlesRepositoryProvider) {
    this.lwArticlesRepositoryProvider = lwArticlesRepositoryProvider;
  }

  public static MembersInjector<LwArticlesViewModel> create(
      Provider<LwArticlesRepository> lwArticlesRepositoryProvider) {
    return new LwArticlesViewModel_MembersInjector(lwArticlesRepositoryProvider);
  }

  @Override
  public void injectMembers(LwArticlesViewModel instance) {
    // Whether repeated injections share one repository depends on how the provider is bound.
    injectLwArticlesRepository(instance, lwArticlesRepositoryProvider.get());
  }

  public static void injectLwArticlesRepository(LwArticlesViewModel instance,
      LwArticlesRepository lwArticlesRepository) {
    instance.lwArticlesRepository = lwArticlesRepository;
  }
}
