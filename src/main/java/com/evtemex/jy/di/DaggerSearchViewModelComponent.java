/*
 * Wires a SearchViewModel to a SearchRepository built from an AppModule. The Builder takes the
 * module, and the private constructor fills four caching providers in dependency order. The OkHttp
 * client feeds the ServiceApi, which together with AppExecutors feeds the repository. inject pulls
 * the repository from its provider and hands it to the view model's member injector, so one object
 * of each type is shared inside a component.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.repository.SearchRepository;
import com.evtemex.jy.repository.SearchRepository_Factory;
import com.evtemex.jy.ui.viewmodel.SearchViewModel;
import com.evtemex.jy.ui.viewmodel.SearchViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSearchViewModelComponent implements SearchViewModelComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private DaggerSearchViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck.provider makes the first get() build the object and every later get() on this
    // component return that same one. Each provider is assigned before the factory that takes it,
    // because passing a field not yet set would hand that factory a null provider.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(SearchViewModel searchViewModel) {
    injectSearchViewModel(searchViewModel);
  }

  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    // The first injection builds the repository and, through its providers, the executors, client
    // and ServiceApi; later view models injected by this component get that same repository.
    SearchViewModel_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SearchViewModelComponent build() {
      // Calling build() without appModule() throws IllegalStateException; each build() makes a new
      // component with its own cached objects.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerSearchViewModelComponent(appModule);
    }
  }
}
