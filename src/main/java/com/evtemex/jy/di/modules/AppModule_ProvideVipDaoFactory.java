/*
 * Exposes AppModule.provideVipDao as Factory<VipDao>. The AppDatabase provider is stored, not
 * called, at construction, and is queried only when get() runs.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.VipDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVipDaoFactory implements Factory<VipDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideVipDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VipDao get() {
    return provideVipDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideVipDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideVipDaoFactory(module, databaseProvider);
  }

  // Calls the module with the given database and throws NullPointerException if the module returns
  // null; this method holds no state of its own.
  public static VipDao provideVipDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideVipDao(database));
  }
}
