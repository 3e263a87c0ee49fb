/*
 * Builds LinesViewModel objects for Dagger from three providers. Each get call takes one
 * Application, one SharedPreferences and one LinesRepository from its providers and passes them,
 * in that order, to the view model's constructor. The static create wraps providers into a
 * factory, while newInstance builds a view model straight from values the caller already has.
 */
package org.zalvoria.tridenta.ui.lines;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.repo.LinesRepository;

public final class LinesViewModel_Factory implements Factory<LinesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  public LinesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<LinesRepository> linesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
  }

  @Override
  public LinesViewModel get() {
    // Every provider is queried again on each call, so whether two view models share a dependency
    // rests on how that provider is scoped, not on this factory.
    return newInstance(applicationProvider.get(), prefsProvider.get(), linesRepositoryProvider.get());
  }

  public static LinesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<LinesRepository> linesRepositoryProvider) {
    return new LinesViewModel_Factory(applicationProvider, prefsProvider, linesRepositoryProvider);
  }

  /**
   * The argument order must match the LinesViewModel constructor, because get relies on this
   * method to do the construction.
   */
  public static LinesViewModel newInstance(Application application, SharedPreferences prefs,
      LinesRepository linesRepository) {
    return new LinesViewModel(application, prefs, linesRepository);
  }
}
