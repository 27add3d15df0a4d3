/*
 * Builds and holds the object graph that hands a UserRepository to VisitorsViewModel instances.
 * The nested Builder must receive an AppModule; the constructor then wires all providers once in
 * initialize, each wrapped by DoubleCheck so its value is created on the first get and reused for
 * the life of this component instance. A call to inject asks for the repository, which on first
 * use pulls in the Application, executors, HTTP client, ServiceApi, database and both DAOs through
 * those providers.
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
import com.evtemex.jy.ui.viewmodel.VisitorsViewModel;
import com.evtemex.jy.ui.viewmodel.VisitorsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerVisitorsViewModelComponent implements VisitorsViewModelComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<AppDatabase> provideUserDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ChatDao> provideChatDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerVisitorsViewModelComponent(AppModule builder) {
    // Providers are only wired here, not invoked, so building the component creates none of the
    // underlying objects yet.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule builder) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(builder, provideOkHttpClientProvider));
    this.provideUserDbProvider = DoubleCheck.provider(AppModule_ProvideUserDbFactory.create(builder));
    // UserDao and ChatDao are both built from this one cached AppDatabase provider, so within a
    // component they come from the same database instance.
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(builder, provideUserDbProvider));
    this.provideChatDaoProvider = DoubleCheck.provider(AppModule_ProvideChatDaoFactory.create(builder, provideUserDbProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideApplicationProvider, appExecutorsProvider, provideServiceApiProvider, provideUserDaoProvider, provideChatDaoProvider));
  }

  @Override
  public void inject(VisitorsViewModel visitorsViewModel) {
    injectVisitorsViewModel(visitorsViewModel);
  }

  private VisitorsViewModel injectVisitorsViewModel(VisitorsViewModel instance) {
    // The first get builds the whole repository chain; later injections through the same component
    // receive that same UserRepository object.
    VisitorsViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * appModule(...) must be called before build, otherwise this throws IllegalStateException
     * naming the AppModule class.
     */
    public VisitorsViewModelComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitorsViewModelComponent(appModule);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on a null module right away, so build only sees
      // null when this setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
