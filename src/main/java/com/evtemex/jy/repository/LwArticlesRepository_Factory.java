/*
 * Dagger factory that builds LwArticlesRepository from three providers. create stores the
 * providers, and get resolves each one and calls newInstance, the only place the constructor is
 * called.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.LwArticleDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LwArticlesRepository_Factory implements Factory<LwArticlesRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<LwArticleDao> lwArticleDaoProvider;

  public LwArticlesRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider, Provider<LwArticleDao> lwArticleDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.lwArticleDaoProvider = lwArticleDaoProvider;
  }

  @Override
  public LwArticlesRepository get() {
    // Each call builds a new repository. The arguments follow the constructor order: executors,
    // service, then DAO.
    return newInstance(appExecutorsProvider.get(), serviceApiProvider.get(), lwArticleDaoProvider.get());
  }

  public static LwArticlesRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider, Provider<LwArticleDao> lwArticleDaoProvider) {
    return new LwArticlesRepository_Factory(appExecutorsProvider, serviceApiProvider, lwArticleDaoProvider);
  }

  /**
   * Lets code that already has the three dependencies build the repository without provider
   * objects.
   */
  public static LwArticlesRepository newInstance(AppExecutors appExecutors, ServiceApi serviceApi,
      LwArticleDao lwArticleDao) {
    return new LwArticlesRepository(appExecutors, serviceApi, lwArticleDao);
  }
}
