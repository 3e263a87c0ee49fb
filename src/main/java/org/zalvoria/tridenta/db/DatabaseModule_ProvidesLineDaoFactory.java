/*
 * Supplies LineDao instances for dependency injection by passing the AppDatabase from the provider
 * to DatabaseModule.providesLineDao. The instance get() and the static providesLineDao follow the
 * same route, and checkNotNullFromProvides rejects a null DAO before anything receives it.
 */
package org.zalvoria.tridenta.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesLineDaoFactory implements Factory<LineDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesLineDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LineDao get() {
    // Nothing is cached here: every get() looks up the database and calls the module once more.
    return providesLineDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesLineDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesLineDaoFactory(module, appDatabaseProvider);
  }

  public static LineDao providesLineDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesLineDao(appDatabase));
  }
}
