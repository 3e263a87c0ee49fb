/*
 * Lets the injector obtain SharedPreferences from SharedPreferencesModule. create or the
 * constructor captures the module and a Context provider, and get passes both to the static
 * providesSharedPreferences. That static method can also be called directly, as TransitDataTest
 * does with another factory's static method.
 */
package org.zalvoria.tridenta.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's SharedPreferences through SharedPreferencesModule, asking the context
 * provider on every get.
 */
public final class SharedPreferencesModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvidesSharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvidesSharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(SharedPreferencesModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null is never handed to a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
