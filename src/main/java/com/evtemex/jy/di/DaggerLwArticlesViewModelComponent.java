/*
 * Gives an LwArticlesViewModel its LwArticlesRepository. Unlike the other components here, this
 * graph needs no Application or Context. The repository is made from AppExecutors, a ServiceApi
 * backed by the module's OkHttpClient, and an LwArticleDao from the module's AppDatabase.
 * Providers are DoubleCheck-wrapped, so each object is created on first demand and then shared
 * within one component.
 */
package com.evtemex.jy.di;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.LwArticleDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideLwArticleDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.LwArticlesRepository;
import com.evtemex.jy.repository.LwArticlesRepository_Factory;
import com.evtemex.jy.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.jy.ui.viewmodel.LwArticlesViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLwArticlesViewModelComponent implements LwArticlesViewModelComponent {
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<LwArticleDao> provideLwArticleDaoProvider;

  private Provider<LwArticlesRepository> lwArticlesRepositoryProvider;

  private DaggerLwArticlesViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The OkHttp and database providers are set before the factories that read them, and the
   * repository provider comes last; reversing any pair would pass a null provider into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    this.provideLwArticleDaoProvider = DoubleCheck.provider(AppModule_ProvideLwArticleDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.lwArticlesRepositoryProvider = DoubleCheck.provider(LwArticlesRepository_Factory.create(appExecutorsProvider, provideServiceApiProvider, provideLwArticleDaoProvider));
  }

  @Override
  public void inject(LwArticlesViewModel target) {
    injectLwArticlesViewModel(target);
  }

  /**
   * Each call reads the cached repository, so view models injected through one component share one
   * LwArticlesRepository.
   */
  private LwArticlesViewModel injectLwArticlesViewModel(LwArticlesViewModel instance) {
    LwArticlesViewModel_MembersInjector.injectLwArticlesRepository(instance, lwArticlesRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null argument fails with NullPointerException.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was set; otherwise returns a new, independent
     * component.
     */
    public LwArticlesViewModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerLwArticlesViewModelComponent(appModule);
    }
  }
}
