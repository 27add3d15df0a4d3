/*
 * Dagger factory for RankRepository. It keeps one Provider for each constructor argument; get()
 * takes a value from each provider and passes them to the constructor.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.RankDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankRepository_Factory implements Factory<RankRepository> {
  private final Provider<RankDao> rankDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public RankRepository_Factory(Provider<RankDao> rankDaoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider) {
    this.rankDaoProvider = rankDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  /**
   * Builds a new RankRepository on every call, asking the three providers in constructor order.
   */
  @Override
  public RankRepository get() {
    return newInstance(rankDaoProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static RankRepository_Factory create(Provider<RankDao> rankDaoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider) {
    return new RankRepository_Factory(rankDaoProvider, appExecutorsProvider, serviceApiProvider);
  }

  /**
   * Builds the repository directly from values that are already resolved, without going through
   * the providers.
   */
  public static RankRepository newInstance(RankDao rankDao, AppExecutors appExecutors,
      ServiceApi serviceApi) {
    return new RankRepository(rankDao, appExecutors, serviceApi);
  }
}
