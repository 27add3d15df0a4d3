/*
 * Supplies a TagsViewModel with a UserRepository, wired the same way as for the shake screen.
 * initialize builds eight caching providers from an AppModule: the application, the executors, a
 * ServiceApi resting on an OkHttp client, and a single AppDatabase that yields both the UserDao
 * and the ChatDao. inject asks the repository provider for its instance and passes it to the view
 * model's member injector.
 */
package com.evtemex.jy.di;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.AppExecutors_Factory;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.AppDatabase;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.di.modules.AppModule_ProvideApplicationFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideChatDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideServiceApiFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDaoFactory;
import com.evtemex.jy.di.modules.AppModule_ProvideUserDbFactory;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.repository.UserRepository_Factory;
import com.evtemex.jy.ui.viewmodel.TagsViewModel;
import com.evtemex.jy.ui.viewmodel.TagsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerTagsViewModelComponent implements TagsViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerTagsViewModelComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Order matters: the OkHttp client provider is set before the ServiceApi factory uses it, and
    // the database provider before the two DAO factories; reversing such a pair would pass a null
    // provider.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(appModuleParam, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(appModuleParam));
    // Both DAO providers share the cached database provider, so within one component the UserDao
    // and ChatDao read the same AppDatabase.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(appModuleParam, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(appModuleParam, provideUserDbProvider));
    // The five providers go to UserRepository_Factory in its expected order (application,
    // executors, ServiceApi, UserDao, ChatDao); nothing is constructed until the first get().
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(TagsViewModel tagsViewModel) {
    injectTagsViewModel(tagsViewModel);
  }

  private TagsViewModel injectTagsViewModel(TagsViewModel instance) {
    // The first injection creates the repository along with every object it depends on; any later
    // TagsViewModel injected by this component gets that same repository.
    TagsViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Stores the module after a null check that throws NullPointerException on null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public TagsViewModelComponent build() {
      // Throws IllegalStateException when no module was set; otherwise every call returns a fresh
      // component with its own caches.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerTagsViewModelComponent(appModule);
    }
  }
}
