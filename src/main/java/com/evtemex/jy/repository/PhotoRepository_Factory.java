/*
 * Builds PhotoRepository instances for Dagger. It keeps one Provider per constructor argument, and
 * each get call asks every Provider for a value and passes the four to the constructor through
 * newInstance in the order application, DAO, executors, API. create wraps a set of Providers,
 * while newInstance lets a caller that already holds the objects skip the Providers.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.PhotoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoRepository_Factory implements Factory<PhotoRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public PhotoRepository_Factory(Provider<Application> applicationProvider,
      Provider<PhotoDao> photoDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.applicationProvider = applicationProvider;
    this.photoDaoProvider = photoDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public PhotoRepository get() {
    // Builds a new repository on every call; this class caches no instance.
    return newInstance(applicationProvider.get(), photoDaoProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static PhotoRepository_Factory create(Provider<Application> applicationProvider,
      Provider<PhotoDao> photoDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new PhotoRepository_Factory(applicationProvider, photoDaoProvider, appExecutorsProvider, serviceApiProvider);
  }

  public static PhotoRepository newInstance(Application application, PhotoDao photoDao,
      AppExecutors appExecutors, ServiceApi serviceApi) {
    return new PhotoRepository(application, photoDao, appExecutors, serviceApi);
  }
}
