/*
 * Assigns a MyRepository taken from a Dagger Provider to MyViewModel's public field. injectMembers
 * pulls one instance per call and delegates to the static injectMyRepository, which does the write
 * and can also be called directly.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.MyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyViewModel_MembersInjector implements MembersInjector<MyViewModel> {
  private final Provider<MyRepository> myRepositoryProvider;

  public MyViewModel_MembersInjector(Provider<MyRepository> myRepositoryProvider) {
    this.myRepositoryProvider = myRepositoryProvider;
  }

  public static MembersInjector<MyViewModel> create(Provider<MyRepository> myRepositoryProvider) {
    return new MyViewModel_MembersInjector(myRepositoryProvider);
  }

  @Override
  public void injectMembers(MyViewModel instance) {
    injectMyRepository(instance, myRepositoryProvider.get());
  }

  public static void injectMyRepository(MyViewModel instance, MyRepository myRepository) {
    instance.myRepository = myRepository;
  }
}
