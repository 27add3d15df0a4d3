/*
 * Sets FeedbackViewModel.appRepository from a Dagger provider. injectMembers takes one value from
 * the provider on each call, and the static injectAppRepository writes the public field directly,
 * so that field must stay non-private.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public FeedbackViewModel_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<FeedbackViewModel> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new FeedbackViewModel_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackViewModel instance) {
    // get() is called on each injection, not once when the injector is built.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(FeedbackViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
