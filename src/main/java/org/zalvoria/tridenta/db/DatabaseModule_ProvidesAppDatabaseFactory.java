/*
 * Lets Dagger build AppDatabase: get fetches the context from its provider and calls the static
 * providesAppDatabase, which the component can also call directly with a module and a context.
 */
package org.zalvoria.tridenta.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppDatabase through DatabaseModule; the binding is a Singleton, so the component wraps
 * this factory and builds the database once.
 */
public final class DatabaseModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase providesAppDatabase(DatabaseModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null database never
    // reaches injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(context));
  }
}
