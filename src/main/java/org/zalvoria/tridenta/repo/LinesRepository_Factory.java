/*
 * Builds LinesRepository from a StopLineReloadHandler and a LineDao. get resolves the handler
 * first, then the DAO, and passes both to newInstance, which creates a new repository on every
 * call.
 */
package org.zalvoria.tridenta.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.LineDao;

public final class LinesRepository_Factory implements Factory<LinesRepository> {
  /**
   * StopsRepository_Factory takes a provider of this same handler type, so both repositories
   * depend on the handler binding.
   */
  private final Provider<StopLineReloadHandler> stopLineReloadHandlerProvider;

  private final Provider<LineDao> lineDaoProvider;

  public LinesRepository_Factory(Provider<StopLineReloadHandler> stopLineReloadHandlerProvider,
      Provider<LineDao> lineDaoProvider) {
    this.stopLineReloadHandlerProvider = stopLineReloadHandlerProvider;
    this.lineDaoProvider = lineDaoProvider;
  }

  @Override
  public LinesRepository get() {
    return newInstance(stopLineReloadHandlerProvider.get(), lineDaoProvider.get());
  }

  public static LinesRepository_Factory create(
      Provider<StopLineReloadHandler> stopLineReloadHandlerProvider, Provider<LineDao> lineDaoProvider) {
    return new LinesRepository_Factory(stopLineReloadHandlerProvider, lineDaoProvider);
  }

  /**
   * The parameter order, handler then DAO, matches the LinesRepository constructor.
   */
  public static LinesRepository newInstance(StopLineReloadHandler stopLineReloadHandler,
      LineDao lineDao) {
    return new LinesRepository(stopLineReloadHandler, lineDao);
  }
}
