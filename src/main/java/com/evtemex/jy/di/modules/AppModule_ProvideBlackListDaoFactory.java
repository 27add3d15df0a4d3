/*
 * Adapts AppModule.provideBlackListDao to Factory<BlackListDao>, keeping the module and an
 * AppDatabase provider. The database is fetched on each get(), not when create() builds the
 * factory.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.BlackListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBlackListDaoFactory implements Factory<BlackListDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideBlackListDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlackListDao get() {
    return provideBlackListDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideBlackListDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideBlackListDaoFactory(module, databaseProvider);
  }

  // Returns whatever the module gives for this database and throws NullPointerException on null,
  // so consumers never receive a null BlackListDao.
  public static BlackListDao provideBlackListDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlackListDao(database));
  }
}
