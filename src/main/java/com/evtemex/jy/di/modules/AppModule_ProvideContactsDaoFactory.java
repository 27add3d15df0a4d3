/*
 * Supplies FollowingDao for injection through the module method named provideContactsDao. get()
 * obtains AppDatabase from its provider and passes it on, and the binding is keyed by the
 * FollowingDao type.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.FollowingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContactsDaoFactory implements Factory<FollowingDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideContactsDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FollowingDao get() {
    return provideContactsDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideContactsDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideContactsDaoFactory(module, databaseProvider);
  }

  // Calls provideContactsDao on the given module and throws NullPointerException if it returns
  // null, so a FollowingDao leaving here is always non-null.
  public static FollowingDao provideContactsDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsDao(database));
  }
}
