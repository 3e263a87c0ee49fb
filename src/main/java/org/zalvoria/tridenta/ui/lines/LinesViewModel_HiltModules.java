/*
 * Registers LinesViewModel with Hilt's view model support through two Dagger modules. One module
 * binds the class into a map under its fully qualified name, and the other adds that same name to
 * a key set.
 */
package org.zalvoria.tridenta.ui.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinesViewModel_HiltModules {
  private LinesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.zalvoria.tridenta.ui.lines.LinesViewModel")
    public abstract ViewModel binds(LinesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the StringKey on BindsModule character for character, so renaming the class means
      // updating both strings.
      return "org.zalvoria.tridenta.ui.lines.LinesViewModel";
    }
  }
}
