/*
 * Supplies HistoryDao instances for dependency injection by asking DatabaseModule to build one
 * from the AppDatabase that the provider yields. get() and the static providesHistoryDao share one
 * path, and checkNotNullFromProvides makes a null from the module fail at once instead of being
 * injected.
 */
package org.zalvoria.tridenta.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesHistoryDaoFactory implements Factory<HistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesHistoryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistoryDao get() {
    // Each call fetches the database from the provider again and asks the module again; this
    // factory caches nothing itself.
    return providesHistoryDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesHistoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesHistoryDaoFactory(module, appDatabaseProvider);
  }

  public static HistoryDao providesHistoryDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryDao(appDatabase));
  }
}
