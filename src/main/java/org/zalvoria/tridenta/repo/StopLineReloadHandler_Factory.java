/*
 * Builds StopLineReloadHandler from five inputs: SharedPreferences, an Extractor, the AppDatabase,
 * a StopDao and a LineDao. get resolves them in that order and passes them to newInstance, which
 * creates a new handler. LinesRepository_Factory and StopsRepository_Factory both take this
 * handler as input. So any stops or lines repository built through them pulls in the preferences,
 * extractor and database resolved here.
 */
package org.zalvoria.tridenta.repo;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.AppDatabase;
import org.zalvoria.tridenta.db.LineDao;
import org.zalvoria.tridenta.db.StopDao;
import org.zalvoria.tridenta.extractor.Extractor;

public final class StopLineReloadHandler_Factory implements Factory<StopLineReloadHandler> {
  /**
   * These are Android SharedPreferences from whatever binding the component supplies; this factory
   * does not choose a preferences file.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Extractor> extractorProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<StopDao> stopDaoProvider;

  private final Provider<LineDao> lineDaoProvider;

  public StopLineReloadHandler_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<Extractor> extractorProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<StopDao> stopDaoProvider, Provider<LineDao> lineDaoProvider) {
    this.prefsProvider = prefsProvider;
    this.extractorProvider = extractorProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.stopDaoProvider = stopDaoProvider;
    this.lineDaoProvider = lineDaoProvider;
  }

  @Override
  public StopLineReloadHandler get() {
    // All five providers are asked once per call, so each new handler gets the values they return
    // at that moment.
    return newInstance(prefsProvider.get(), extractorProvider.get(), appDatabaseProvider.get(), stopDaoProvider.get(), lineDaoProvider.get());
  }

  public static StopLineReloadHandler_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<Extractor> extractorProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<StopDao> stopDaoProvider, Provider<LineDao> lineDaoProvider) {
    return new StopLineReloadHandler_Factory(prefsProvider, extractorProvider, appDatabaseProvider, stopDaoProvider, lineDaoProvider);
  }

  /**
   * The argument order is prefs, extractor, database, stop DAO, line DAO. The two DAO types
   * differ, so the compiler catches a swap.
   */
  public static StopLineReloadHandler newInstance(SharedPreferences prefs, Extractor extractor,
      AppDatabase appDatabase, StopDao stopDao, LineDao lineDao) {
    return new StopLineReloadHandler(prefs, extractor, appDatabase, stopDao, lineDao);
  }
}
