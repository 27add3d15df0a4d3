/*
 * Supplies a WalletDao to Dagger's graph: get() pulls an AppDatabase from the provider on each
 * call and hands it, with the module, to the static provideWealthDao.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.WalletDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWealthDaoFactory implements Factory<WalletDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideWealthDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WalletDao get() {
    return provideWealthDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideWealthDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideWealthDaoFactory(module, databaseProvider);
  }

  public static WalletDao provideWealthDao(AppModule module, AppDatabase database) {
    // If the module method returns null, this throws a NullPointerException instead of letting
    // null be injected.
    return Preconditions.checkNotNullFromProvides(module.provideWealthDao(database));
  }
}
