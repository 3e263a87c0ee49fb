/*
 * Builds StopsRepository from a StopLineReloadHandler and a StopDao. get resolves the handler and
 * then the DAO and passes both to newInstance, which creates a new repository on each call.
 */
package org.zalvoria.tridenta.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.StopDao;

public final class StopsRepository_Factory implements Factory<StopsRepository> {
  /**
   * LinesRepository_Factory takes this same handler type, so stops and lines repositories share
   * the handler binding.
   */
  private final Provider<StopLineReloadHandler> stopLineReloadHandlerProvider;

  private final Provider<StopDao> stopDaoProvider;

  public StopsRepository_Factory(Provider<StopLineReloadHandler> stopLineReloadHandlerProvider,
      Provider<StopDao> stopDaoProvider) {
    this.stopLineReloadHandlerProvider = stopLineReloadHandlerProvider;
    this.stopDaoProvider = stopDaoProvider;
  }

  @Override
  public StopsRepository get() {
    return newInstance(stopLineReloadHandlerProvider.get(), stopDaoProvider.get());
  }

  public static StopsRepository_Factory create(
      Provider<StopLineReloadHandler> stopLineReloadHandlerProvider,
      Provider<StopDao> stopDaoProvider) {
    return new StopsRepository_Factory(stopLineReloadHandlerProvider, stopDaoProvider);
  }

  /**
   * The parameter order, handler then DAO, matches the StopsRepository constructor.
   */
  public static StopsRepository newInstance(StopLineReloadHandler stopLineReloadHandler,
      StopDao stopDao) {
    return new StopsRepository(stopLineReloadHandler, stopDao);
  }
}
