/*
 * Builds LineTripsViewModel from five inputs: a SavedStateHandle, the Application, a
 * LinesRepository, a LineTripsRepository and a HistoryDao. get asks each provider once, in that
 * order, and passes the results to newInstance, which constructs a new view model on every call.
 * The two repository providers lead back to LineTripsRepository_Factory and
 * LinesRepository_Factory. Creating the view model therefore also resolves the extractor, the
 * reload handler and the DAOs behind them.
 */
package org.zalvoria.tridenta.ui.line_trips;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.HistoryDao;
import org.zalvoria.tridenta.repo.LineTripsRepository;
import org.zalvoria.tridenta.repo.LinesRepository;

public final class LineTripsViewModel_Factory implements Factory<LineTripsViewModel> {
  /**
   * The handle is fetched through its provider only at get time, so each new view model receives
   * whatever handle the provider returns then.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  /**
   * This field holds the LineTripsRepository, and the matching constructor parameter is likewise
   * named tripsRepository.
   */
  private final Provider<LineTripsRepository> tripsRepositoryProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  public LineTripsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<LineTripsRepository> tripsRepositoryProvider,
      Provider<HistoryDao> historyDaoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public LineTripsViewModel get() {
    // The arguments must follow the constructor order: handle, application, lines repository,
    // trips repository, history DAO.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), linesRepositoryProvider.get(), tripsRepositoryProvider.get(), historyDaoProvider.get());
  }

  public static LineTripsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<LineTripsRepository> tripsRepositoryProvider,
      Provider<HistoryDao> historyDaoProvider) {
    return new LineTripsViewModel_Factory(savedStateHandleProvider, applicationProvider, linesRepositoryProvider, tripsRepositoryProvider, historyDaoProvider);
  }

  /**
   * The two repository parameters have different types, so the compiler rejects a swapped call.
   */
  public static LineTripsViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, LinesRepository linesRepository,
      LineTripsRepository tripsRepository, HistoryDao historyDao) {
    return new LineTripsViewModel(savedStateHandle, application, linesRepository, tripsRepository, historyDao);
  }
}
