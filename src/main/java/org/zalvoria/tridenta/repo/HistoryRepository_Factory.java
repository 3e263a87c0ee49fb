/*
 * Creates HistoryRepository objects from three DAO providers. The constructor or create stores the
 * providers. Each get call then fetches one HistoryDao, StopDao and LineDao and passes them to
 * newInstance, which builds a new repository each time.
 */
package org.zalvoria.tridenta.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.HistoryDao;
import org.zalvoria.tridenta.db.LineDao;
import org.zalvoria.tridenta.db.StopDao;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<StopDao> stopDaoProvider;

  private final Provider<LineDao> lineDaoProvider;

  public HistoryRepository_Factory(Provider<HistoryDao> historyDaoProvider,
      Provider<StopDao> stopDaoProvider, Provider<LineDao> lineDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
    this.stopDaoProvider = stopDaoProvider;
    this.lineDaoProvider = lineDaoProvider;
  }

  @Override
  public HistoryRepository get() {
    // Providers are asked in constructor order: history, stop, then line. The three DAO types
    // differ, so putting them in the wrong order would not compile.
    return newInstance(historyDaoProvider.get(), stopDaoProvider.get(), lineDaoProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<HistoryDao> historyDaoProvider,
      Provider<StopDao> stopDaoProvider, Provider<LineDao> lineDaoProvider) {
    return new HistoryRepository_Factory(historyDaoProvider, stopDaoProvider, lineDaoProvider);
  }

  /**
   * This static path builds a repository straight from DAOs that are already at hand, with no
   * providers involved.
   */
  public static HistoryRepository newInstance(HistoryDao historyDao, StopDao stopDao,
      LineDao lineDao) {
    return new HistoryRepository(historyDao, stopDao, lineDao);
  }
}
