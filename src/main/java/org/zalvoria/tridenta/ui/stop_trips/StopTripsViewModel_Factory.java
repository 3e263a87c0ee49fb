/*
 * Builds StopTripsViewModel objects for Dagger from five providers: a SavedStateHandle, the
 * Application, a StopsRepository, a StopTripsRepository and a HistoryDao. Each get call takes one
 * fresh value from every provider and passes them, in that order, to newInstance, which calls the
 * constructor. The static create wraps the providers into a factory, while newInstance serves
 * callers that already hold the values.
 */
package org.zalvoria.tridenta.ui.stop_trips;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.HistoryDao;
import org.zalvoria.tridenta.repo.StopTripsRepository;
import org.zalvoria.tridenta.repo.StopsRepository;

public final class StopTripsViewModel_Factory implements Factory<StopTripsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<StopsRepository> stopsRepositoryProvider;

  /**
   * Holds the StopTripsRepository provider; the field is named tripsRepositoryProvider, while
   * newInstance calls the same value stopTripsRepository.
   */
  private final Provider<StopTripsRepository> tripsRepositoryProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  public StopTripsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<StopsRepository> stopsRepositoryProvider,
      Provider<StopTripsRepository> tripsRepositoryProvider,
      Provider<HistoryDao> historyDaoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.stopsRepositoryProvider = stopsRepositoryProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public StopTripsViewModel get() {
    // The five values are taken in constructor order: savedStateHandle, application,
    // stopsRepository, stopTripsRepository, then historyDao. All five types differ, so a swapped
    // pair fails to compile rather than being injected wrongly.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), stopsRepositoryProvider.get(), tripsRepositoryProvider.get(), historyDaoProvider.get());
  }

  public static StopTripsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<StopsRepository> stopsRepositoryProvider,
      Provider<StopTripsRepository> tripsRepositoryProvider,
      Provider<HistoryDao> historyDaoProvider) {
    return new StopTripsViewModel_Factory(savedStateHandleProvider, applicationProvider, stopsRepositoryProvider, tripsRepositoryProvider, historyDaoProvider);
  }

  /**
   * Any change to the StopTripsViewModel constructor's parameters must be mirrored here, in get,
   * and in the five provider fields.
   */
  public static StopTripsViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, StopsRepository stopsRepository,
      StopTripsRepository stopTripsRepository, HistoryDao historyDao) {
    return new StopTripsViewModel(savedStateHandle, application, stopsRepository, stopTripsRepository, historyDao);
  }
}
