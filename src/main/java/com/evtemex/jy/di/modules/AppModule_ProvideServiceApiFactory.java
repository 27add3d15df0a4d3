/*
 * Turns AppModule.provideServiceApi into Factory<ServiceApi>. It stores the module and an
 * OkHttpClient provider, and each get() resolves the client, then asks the module to build the
 * Retrofit service with it.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideServiceApiFactory implements Factory<ServiceApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideServiceApiFactory(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ServiceApi get() {
    return provideServiceApi(module, clientProvider.get());
  }

  public static AppModule_ProvideServiceApiFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideServiceApiFactory(module, clientProvider);
  }

  // Nothing is cached here, so every call makes the module build a fresh Retrofit instance and
  // service; a null service throws NullPointerException.
  public static ServiceApi provideServiceApi(AppModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceApi(client));
  }
}
