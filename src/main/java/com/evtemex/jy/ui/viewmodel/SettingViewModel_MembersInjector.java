/*
 * Fills SettingViewModel.myInfoRepository: injectMembers takes a value from the stored Provider on
 * each call and passes it to the static injectMyInfoRepository for direct field assignment.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.MyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<MyRepository> myInfoRepositoryProvider;

  public SettingViewModel_MembersInjector(Provider<MyRepository> myInfoRepositoryProvider) {
    this.myInfoRepositoryProvider = myInfoRepositoryProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<MyRepository> myInfoRepositoryProvider) {
    return new SettingViewModel_MembersInjector(myInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    injectMyInfoRepository(instance, myInfoRepositoryProvider.get());
  }

  /**
   * Writes the field with no checks, so calling it again replaces the repository the view model
   * uses from then on.
   */
  public static void injectMyInfoRepository(
      SettingViewModel instance, MyRepository myInfoRepository) {
    instance.myInfoRepository = myInfoRepository;
  }
}
