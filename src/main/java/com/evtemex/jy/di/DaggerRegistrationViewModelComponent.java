/*
 * Hands a RegistrationRepository to a RegistrationViewModel. The repository is assembled from
 * AppExecutors and a ServiceApi, which depends on an OkHttpClient from one AppModule. initialize
 * only links the factories together, and DoubleCheck builds each object on first use and keeps it.
 * Because of that caching, the first inject creates the chain and later injects reuse the same
 * repository.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.repository.RegistrationRepository;
import com.evtemex.jy.repository.RegistrationRepository_Factory;
import com.evtemex.jy.ui.viewmodel.RegistrationViewModel;
import com.evtemex.jy.ui.viewmodel.RegistrationViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerRegistrationViewModelComponent implements RegistrationViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  private DaggerRegistrationViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is constructed here; the factories run only when the repository is first requested.
   */
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // Must come after provideOkHttpClientProvider, whose current value it captures.
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Takes the executors and service API in that order, matching
    // RegistrationRepository_Factory.create.
    this.registrationRepositoryProvider =
        DoubleCheck.provider(
            RegistrationRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(RegistrationViewModel registrationViewModel) {
    injectRegistrationViewModel(registrationViewModel);
  }

  /**
   * The first get() builds the client, API, executors and repository. Every later call receives
   * the cached repository.
   */
  private RegistrationViewModel injectRegistrationViewModel(
      RegistrationViewModel registrationViewModel) {
    RegistrationViewModel_MembersInjector.injectRegistrationRepository(
        registrationViewModel, registrationRepositoryProvider.get());
    return registrationViewModel;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException on a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RegistrationViewModelComponent build() {
      // Throws IllegalStateException when no module was set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerRegistrationViewModelComponent(appModule);
    }
  }
}
