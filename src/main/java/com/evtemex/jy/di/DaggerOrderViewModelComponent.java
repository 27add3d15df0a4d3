/*
 * Gives an OrderViewModel an OrderRepository built from executors and a ServiceApi. Unlike the
 * components that use MyRepository, it involves no Application, database or DAO, so only the HTTP
 * chain comes from AppModule. Providers are wired in initialize and resolved lazily on the first
 * inject.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.repository.OrderRepository;
import com.evtemex.jy.repository.OrderRepository_Factory;
import com.evtemex.jy.ui.viewmodel.OrderViewModel;
import com.evtemex.jy.ui.viewmodel.OrderViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerOrderViewModelComponent implements OrderViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private DaggerOrderViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The HTTP client provider has to be set before the service API factory captures it, and both
   * the service API and executors providers before the repository factory; each is wrapped in
   * DoubleCheck so it is built once per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(OrderViewModel orderViewModel) {
    injectOrderViewModel(orderViewModel);
  }

  /**
   * Every view model injected by this component shares the single cached OrderRepository.
   */
  private OrderViewModel injectOrderViewModel(OrderViewModel instance) {
    OrderViewModel_MembersInjector.injectOrderRepository(
        instance, orderRepositoryProvider.get());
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
     * Throws IllegalStateException here if appModule was never supplied.
     */
    public OrderViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerOrderViewModelComponent(appModule);
    }
  }
}
