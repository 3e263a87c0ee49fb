/*
 * Builds Extractor objects for Dagger. Each get call asks the HttpClient provider for a client and
 * passes it to newInstance, which constructs a new Extractor around it.
 */
package org.zalvoria.tridenta.extractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Extractor_Factory implements Factory<Extractor> {
  private final Provider<HttpClient> httpClientProvider;

  public Extractor_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Extractor get() {
    // The provider is asked only here, not in the constructor, so the client is resolved only when
    // an Extractor is requested.
    return newInstance(httpClientProvider.get());
  }

  public static Extractor_Factory create(Provider<HttpClient> httpClientProvider) {
    return new Extractor_Factory(httpClientProvider);
  }

  public static Extractor newInstance(HttpClient httpClient) {
    return new Extractor(httpClient);
  }
}
