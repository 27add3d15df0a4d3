/*
 * Sets SearchViewModel.searchRepository: injectMembers takes one value from the provider per call
 * and passes it to the static injectSearchRepository, which writes the public field.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_MembersInjector(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<SearchViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_MembersInjector(searchRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  /**
   * Usable on its own to put in a chosen repository, for example in tests, since it only performs
   * the field assignment.
   */
  public static void injectSearchRepository(
      SearchViewModel instance, SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
