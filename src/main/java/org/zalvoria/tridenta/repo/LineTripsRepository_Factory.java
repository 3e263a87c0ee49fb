/*
 * Builds LineTripsRepository from an Extractor together with the LinesRepository and
 * StopsRepository. On each get the three providers are resolved in that order and passed to
 * newInstance, which constructs a new repository. Both repositories need a StopLineReloadHandler
 * from their own factories, so building one LineTripsRepository also resolves that handler and
 * everything the handler needs.
 */
package org.zalvoria.tridenta.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.extractor.Extractor;

public final class LineTripsRepository_Factory implements Factory<LineTripsRepository> {
  private final Provider<Extractor> extractorProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  private final Provider<StopsRepository> stopsRepositoryProvider;

  public LineTripsRepository_Factory(Provider<Extractor> extractorProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<StopsRepository> stopsRepositoryProvider) {
    this.extractorProvider = extractorProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.stopsRepositoryProvider = stopsRepositoryProvider;
  }

  @Override
  public LineTripsRepository get() {
    // Each provider is asked once per call, in parameter order: extractor, lines repository, stops
    // repository.
    return newInstance(extractorProvider.get(), linesRepositoryProvider.get(), stopsRepositoryProvider.get());
  }

  public static LineTripsRepository_Factory create(Provider<Extractor> extractorProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<StopsRepository> stopsRepositoryProvider) {
    return new LineTripsRepository_Factory(extractorProvider, linesRepositoryProvider, stopsRepositoryProvider);
  }

  /**
   * The LinesRepository and StopsRepository arguments have different types, so the compiler
   * rejects any attempt to swap them.
   */
  public static LineTripsRepository newInstance(Extractor extractor,
      LinesRepository linesRepository, StopsRepository stopsRepository) {
    return new LineTripsRepository(extractor, linesRepository, stopsRepository);
  }
}
