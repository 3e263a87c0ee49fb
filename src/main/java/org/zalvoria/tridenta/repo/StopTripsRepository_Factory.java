/*
 * Builds StopTripsRepository from an Extractor, a LinesRepository and a StopsRepository. get
 * resolves those three providers in order and passes the results to newInstance, which constructs
 * a new repository. Its inputs match LineTripsRepository_Factory exactly, so both trip
 * repositories draw on the same extractor and repository bindings.
 */
package org.zalvoria.tridenta.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.extractor.Extractor;

public final class StopTripsRepository_Factory implements Factory<StopTripsRepository> {
  private final Provider<Extractor> extractorProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  private final Provider<StopsRepository> stopsRepositoryProvider;

  public StopTripsRepository_Factory(Provider<Extractor> extractorProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<StopsRepository> stopsRepositoryProvider) {
    this.extractorProvider = extractorProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.stopsRepositoryProvider = stopsRepositoryProvider;
  }

  @Override
  public StopTripsRepository get() {
    // Each provider is asked exactly once per call, in the order extractor, lines repository,
    // stops repository.
    return newInstance(extractorProvider.get(), linesRepositoryProvider.get(), stopsRepositoryProvider.get());
  }

  public static StopTripsRepository_Factory create(Provider<Extractor> extractorProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<StopsRepository> stopsRepositoryProvider) {
    return new StopTripsRepository_Factory(extractorProvider, linesRepositoryProvider, stopsRepositoryProvider);
  }

  /**
   * This static method lets code build the repository directly from instances it already holds,
   * with no providers.
   */
  public static StopTripsRepository newInstance(Extractor extractor,
      LinesRepository linesRepository, StopsRepository stopsRepository) {
    return new StopTripsRepository(extractor, linesRepository, stopsRepository);
  }
}
