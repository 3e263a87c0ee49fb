/*
 * Exposes the StopTripsViewModel key string as a Dagger factory whose get and provide both go
 * through KeyModule.provide.
 */
package org.zalvoria.tridenta.ui.stop_trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopTripsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StopTripsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module ever returns null, instead of passing null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(StopTripsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance, which is created only when create first touches the holder; JVM
   * class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final StopTripsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StopTripsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
