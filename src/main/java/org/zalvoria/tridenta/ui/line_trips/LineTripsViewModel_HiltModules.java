/*
 * Registers LineTripsViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map under its fully qualified class name as a string key. KeyModule adds
 * that same string to a key set. The two strings must stay identical, because the set entry and
 * the map key name one view model.
 */
package org.zalvoria.tridenta.ui.line_trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LineTripsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated outside
   * the class.
   */
  private LineTripsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.zalvoria.tridenta.ui.line_trips.LineTripsViewModel")
    public abstract ViewModel binds(LineTripsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "org.zalvoria.tridenta.ui.line_trips.LineTripsViewModel";
    }
  }
}
