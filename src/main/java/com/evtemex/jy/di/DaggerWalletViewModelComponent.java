/*
 * Builds and holds the object graph that hands a WalletRepository to WalletViewModel instances.
 * The nested Builder must receive an AppModule, after which initialize wires every provider once,
 * each wrapped by DoubleCheck so its value is created lazily on the first get and cached for this
 * component instance. A call to inject requests the repository, which on first use pulls in the
 * Application, executors, HTTP client, ServiceApi, database and WalletDao.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.WalletDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideWealthDaoFactory;
import com.evtemex.jy.repository.WalletRepository;
import com.evtemex.jy.repository.WalletRepository_Factory;
import com.evtemex.jy.ui.viewmodel.WalletViewModel;
import com.evtemex.jy.ui.viewmodel.WalletViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerWalletViewModelComponent implements WalletViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<WalletDao> provideWealthDaoProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  private DaggerWalletViewModelComponent(AppModule builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule builder) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(builder, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(builder));
    // The WalletDao comes from the cached AppDatabase provider, so within one component the DAO is
    // bound to a single database instance.
    this.provideWealthDaoProvider = DoubleCheck.provider(AppModule_ProvideWealthDaoFactory.create(builder, provideUserDbProvider));
    this.walletRepositoryProvider = DoubleCheck.provider(WalletRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideWealthDaoProvider));
  }

  @Override
  public void inject(WalletViewModel walletViewModel) {
    injectWalletViewModel(walletViewModel);
  }

  private WalletViewModel injectWalletViewModel(WalletViewModel instance) {
    // walletRepositoryProvider is DoubleCheck-wrapped, so every WalletViewModel injected by one
    // component shares the same WalletRepository.
    WalletViewModel_MembersInjector.injectWealthRepository(instance, walletRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public WalletViewModelComponent build() {
      // Without a prior appModule(...) call this throws IllegalStateException instead of building
      // a component.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletViewModelComponent(appModule);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException instead of reaching build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
