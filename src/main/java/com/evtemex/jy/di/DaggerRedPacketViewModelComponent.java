/*
 * Gives a RedPacketViewModel its RedPacketRepository. The repository is built from AppExecutors
 * and a ServiceApi, which rests on an OkHttpClient from one AppModule. No database provider is set
 * up, because the repository factory takes no DAO. Each provider is cached with DoubleCheck, so
 * the client, API and repository are created on the first inject and then shared by every view
 * model this component injects.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.repository.RedPacketRepository;
import com.evtemex.jy.repository.RedPacketRepository_Factory;
import com.evtemex.jy.ui.viewmodel.RedPacketViewModel;
import com.evtemex.jy.ui.viewmodel.RedPacketViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerRedPacketViewModelComponent implements RedPacketViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<RedPacketRepository> redPacketRepositoryProvider;

  private DaggerRedPacketViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module is used only by the OkHttpClient and ServiceApi factories; the executors need no
   * module.
   */
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    // Relies on provideOkHttpClientProvider having been assigned on the line above.
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // The arguments follow the factory's order: executors, then service API.
    this.redPacketRepositoryProvider =
        DoubleCheck.provider(
            RedPacketRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(RedPacketViewModel redPacketViewModel) {
    injectRedPacketViewModel(redPacketViewModel);
  }

  /**
   * get() on the cached provider returns the same repository on every call for this component.
   */
  private RedPacketViewModel injectRedPacketViewModel(RedPacketViewModel redPacketViewModel) {
    RedPacketViewModel_MembersInjector.injectRedPacketRepository(
        redPacketViewModel, redPacketRepositoryProvider.get());
    return redPacketViewModel;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException for a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RedPacketViewModelComponent build() {
      // Throws IllegalStateException if the module is missing.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerRedPacketViewModelComponent(appModule);
    }
  }
}
