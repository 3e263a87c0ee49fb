/*
 * Supplies the view model key string from KeyModule.provide as a Dagger Factory. The factory holds
 * no state, so create hands out one shared instance from InstanceHolder.
 */
package org.zalvoria.tridenta.ui.line_trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineTripsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LineTripsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(LineTripsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create call, so the single instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final LineTripsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineTripsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
