/*
 * Fills TridentaApplication's logDao field: the constructor or create keeps the provider, and
 * injectMembers takes one LogDao from it per call and passes it to injectLogDao.
 */
package org.zalvoria.tridenta;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.zalvoria.tridenta.db.LogDao;

public final class TridentaApplication_MembersInjector implements MembersInjector<TridentaApplication> {
  private final Provider<LogDao> logDaoProvider;

  public TridentaApplication_MembersInjector(Provider<LogDao> logDaoProvider) {
    this.logDaoProvider = logDaoProvider;
  }

  public static MembersInjector<TridentaApplication> create(Provider<LogDao> logDaoProvider) {
    return new TridentaApplication_MembersInjector(logDaoProvider);
  }

  @Override
  public void injectMembers(TridentaApplication instance) {
    // The provider is queried on every call; nothing is cached here.
    injectLogDao(instance, logDaoProvider.get());
  }

  public static void injectLogDao(TridentaApplication instance, LogDao logDao) {
    instance.logDao = logDao;
  }
}
