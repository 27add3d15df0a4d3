/*
 * Gives a PayViewModel a PayRepository built from executors and a ServiceApi, with AppModule
 * supplying the HTTP client the service API is made from. The providers are linked in initialize,
 * but nothing is built until inject first asks for the repository.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.repository.PayRepository;
import com.evtemex.jy.repository.PayRepository_Factory;
import com.evtemex.jy.ui.viewmodel.PayViewModel;
import com.evtemex.jy.ui.viewmodel.PayViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPayViewModelComponent implements PayViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<PayRepository> payRepositoryProvider;

  private DaggerPayViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The executors and HTTP client providers must exist before the factories that take them are
   * created, since each factory keeps the reference it receives; DoubleCheck then builds each
   * object once per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.payRepositoryProvider =
        DoubleCheck.provider(
            PayRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(PayViewModel payViewModel) {
    injectPayViewModel(payViewModel);
  }

  /**
   * Repeated calls hand out the same cached PayRepository.
   */
  private PayViewModel injectPayViewModel(PayViewModel instance) {
    PayViewModel_MembersInjector.injectPayRepository(instance, payRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Without a prior appModule call this throws IllegalStateException; repeated calls return
     * independent components over one module.
     */
    public PayViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerPayViewModelComponent(appModule);
    }
  }
}
