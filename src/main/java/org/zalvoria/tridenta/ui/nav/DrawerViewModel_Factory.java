/*
 * Builds DrawerViewModel objects for Dagger from an Application provider and a HistoryRepository
 * provider. Each get call takes one value from each provider and hands them, in that order, to
 * newInstance, which calls the constructor. The static create only wraps the providers into a
 * factory.
 */
package org.zalvoria.tridenta.ui.nav;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.repo.HistoryRepository;

public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public DrawerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public DrawerViewModel get() {
    // Both providers are queried again on each call, so any sharing of the repository comes from
    // the provider's own scoping.
    return newInstance(applicationProvider.get(), historyRepositoryProvider.get());
  }

  public static DrawerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new DrawerViewModel_Factory(applicationProvider, historyRepositoryProvider);
  }

  /**
   * The argument order here fixes the order the DrawerViewModel constructor must accept.
   */
  public static DrawerViewModel newInstance(Application application,
      HistoryRepository historyRepository) {
    return new DrawerViewModel(application, historyRepository);
  }
}
