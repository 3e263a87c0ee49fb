/*
 * Builds LogDao instances for dependency injection by handing the AppDatabase from its provider to
 * DatabaseModule.providesLogDao. get() delegates to the static providesLogDao, whose
 * checkNotNullFromProvides throws when the module returns null rather than letting null reach a
 * consumer.
 */
package org.zalvoria.tridenta.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesLogDaoFactory implements Factory<LogDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesLogDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LogDao get() {
    // The database is requested from the provider on every call, so this factory keeps no instance
    // between calls.
    return providesLogDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesLogDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesLogDaoFactory(module, appDatabaseProvider);
  }

  public static LogDao providesLogDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesLogDao(appDatabase));
  }
}
