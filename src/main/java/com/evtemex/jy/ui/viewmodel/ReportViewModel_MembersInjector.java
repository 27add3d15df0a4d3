/*
 * Fills ReportViewModel.appRepository from a Provider: each injectMembers call asks the provider
 * for a value and writes it straight into the public field.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportViewModel_MembersInjector implements MembersInjector<ReportViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public ReportViewModel_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<ReportViewModel> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new ReportViewModel_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportViewModel instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Static, so a component can set the field on an existing instance without building an injector;
   * it assigns whatever it is given, null included.
   */
  public static void injectAppRepository(ReportViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
