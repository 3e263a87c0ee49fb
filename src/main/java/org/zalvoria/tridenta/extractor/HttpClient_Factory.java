/*
 * Builds HttpClient objects that wrap an OkHttpClient. get takes one OkHttpClient from its
 * provider on each call and hands it to newInstance, which creates a new HttpClient every time.
 */
package org.zalvoria.tridenta.extractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClient_Factory implements Factory<HttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpClient_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static HttpClient_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpClient_Factory(okHttpClientProvider);
  }

  /**
   * This method is static, so code that already holds an OkHttpClient can build an HttpClient
   * without a provider.
   */
  public static HttpClient newInstance(OkHttpClient okHttpClient) {
    return new HttpClient(okHttpClient);
  }
}
