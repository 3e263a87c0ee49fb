/*
 * Builds StopsViewModel objects for Dagger from an Application provider and a StopsRepository
 * provider. Each get call takes one value from each provider and hands them, in that order, to
 * newInstance, which calls the constructor. The static create only wraps the providers into a
 * factory.
 */
package org.zalvoria.tridenta.ui.stops;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.repo.StopsRepository;

public final class StopsViewModel_Factory implements Factory<StopsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<StopsRepository> stopsRepositoryProvider;

  public StopsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<StopsRepository> stopsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.stopsRepositoryProvider = stopsRepositoryProvider;
  }

  @Override
  public StopsViewModel get() {
    // Both providers are queried again on each call, so any sharing of the repository comes from
    // the provider's own scoping.
    return newInstance(applicationProvider.get(), stopsRepositoryProvider.get());
  }

  public static StopsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<StopsRepository> stopsRepositoryProvider) {
    return new StopsViewModel_Factory(applicationProvider, stopsRepositoryProvider);
  }

  /**
   * The argument order here fixes the order the StopsViewModel constructor must accept.
   */
  public static StopsViewModel newInstance(Application application,
      StopsRepository stopsRepository) {
    return new StopsViewModel(application, stopsRepository);
  }
}
