/*
 * Provides a RankRepository to a RankViewModel through a chain of providers over one AppModule.
 * The database feeds a RankDao, the OkHttpClient feeds the ServiceApi, and those two plus
 * AppExecutors feed the repository. No Application provider is made, since the repository factory
 * takes only these three inputs. DoubleCheck caching means the chain is built on the first inject
 * and reused after that.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.RankDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideRankDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.RankRepository;
import com.evtemex.jy.repository.RankRepository_Factory;
import com.evtemex.jy.ui.viewmodel.RankViewModel;
import com.evtemex.jy.ui.viewmodel.RankViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerRankViewModelComponent implements RankViewModelComponent {
  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<RankDao> provideRankDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<RankRepository> rankRepositoryProvider;

  private DaggerRankViewModelComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters: each create call captures the provider fields as they stand at that
   * moment.
   */
  private void initialize(final AppModule appModuleParam) {
    // Must precede provideRankDaoProvider, which captures it.
    this.provideUserDbProvider =
        DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideRankDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideRankDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Must precede provideServiceApiProvider for the same reason.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Assigned last, with its three inputs already set above and passed in the order the factory
    // expects: DAO, executors, service API.
    this.rankRepositoryProvider =
        DoubleCheck.provider(
            RankRepository_Factory.create(
                provideRankDaoProvider, appExecutorsProvider, provideServiceApiProvider));
  }

  @Override
  public void inject(RankViewModel rankViewModel) {
    injectRankViewModel(rankViewModel);
  }

  /**
   * The first call builds RankDao, AppDatabase, OkHttpClient, ServiceApi and AppExecutors through
   * get(). Later calls reuse the cached repository.
   */
  private RankViewModel injectRankViewModel(RankViewModel rankViewModel) {
    RankViewModel_MembersInjector.injectRankRepository(rankViewModel, rankRepositoryProvider.get());
    return rankViewModel;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException on a null module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public RankViewModelComponent build() {
      // Throws IllegalStateException when appModule() was skipped.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerRankViewModelComponent(appModule);
    }
  }
}
