/*
 * Builds StopDao instances for dependency injection from the AppDatabase its provider yields,
 * through DatabaseModule.providesStopDao. get() routes through the static providesStopDao, which
 * uses checkNotNullFromProvides so a null from the module fails immediately instead of being
 * injected.
 */
package org.zalvoria.tridenta.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesStopDaoFactory implements Factory<StopDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesStopDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StopDao get() {
    // Every call asks the provider for the database and the module for a DAO anew; no result is
    // stored.
    return providesStopDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesStopDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesStopDaoFactory(module, appDatabaseProvider);
  }

  public static StopDao providesStopDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesStopDao(appDatabase));
  }
}
