/*
 * Exposes AppModule.provideGiftDao as Factory<GiftDao>, resolving AppDatabase from its provider
 * each time get() runs rather than once at construction.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.GiftDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGiftDaoFactory implements Factory<GiftDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideGiftDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GiftDao get() {
    return provideGiftDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideGiftDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideGiftDaoFactory(module, databaseProvider);
  }

  // Works only because provideGiftDao is package-private in this same package; the module's result
  // passes a non-null check that throws on null.
  public static GiftDao provideGiftDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideGiftDao(database));
  }
}
