/*
 * Provides LwArticleDao for injection. get() fetches AppDatabase from the stored provider and
 * passes it through the static helper to the module's provideLwArticleDao.
 */
package com.evtemex.jy.di.modules;

import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.LwArticleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLwArticleDaoFactory implements Factory<LwArticleDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideLwArticleDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Nothing is cached here, so each call repeats both the provider lookup and the module call;
  // callers that need one shared instance must keep it themselves.
  @Override
  public LwArticleDao get() {
    return provideLwArticleDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideLwArticleDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideLwArticleDaoFactory(module, databaseProvider);
  }

  public static LwArticleDao provideLwArticleDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideLwArticleDao(database));
  }
}
