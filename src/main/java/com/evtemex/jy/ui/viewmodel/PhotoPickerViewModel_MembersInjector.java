/*
 * Supplies a PhotoPickerViewModel's repository field from a Provider. Either create or the
 * constructor stores the provider, and injectMembers asks it for an AppRepository and writes it
 * through the static helper.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerViewModel_MembersInjector implements MembersInjector<PhotoPickerViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public PhotoPickerViewModel_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<PhotoPickerViewModel> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new PhotoPickerViewModel_MembersInjector(appRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoPickerViewModel instance) {
    // get() is called on every injection, so the provider decides whether view model instances
    // share one repository.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(PhotoPickerViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
