/*
 * Dagger factory that supplies OkHttpClient by calling provideOkHttpClient on the AppModule it
 * holds. The factory does no caching: each get calls the module again, so any sharing of one
 * client depends on the module or the component.
 */
package com.evtemex.jy.di.modules;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that builds OkHttpClient through AppModule.provideOkHttpClient; it needs only the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module) {
    // Builds a new factory for each module, since every factory keeps a reference to its own
    // module.
    return new AppModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
