/*
 * Exposes the StopsViewModel key string as a Dagger factory whose get and provide both go through
 * KeyModule.provide.
 */
package org.zalvoria.tridenta.ui.stops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module ever returns null, instead of passing null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(StopsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance, which is created only when create first touches the holder; JVM
   * class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final StopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
