/*
 * Supplies the OkHttpClient by calling the bindOkHttpClient method of the OkHttpClientModule held
 * here. Both get and the static bindOkHttpClient go through that one module call.
 */
package org.zalvoria.tridenta.extractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_BindOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  public OkHttpClientModule_BindOkHttpClientFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return bindOkHttpClient(module);
  }

  public static OkHttpClientModule_BindOkHttpClientFactory create(OkHttpClientModule module) {
    return new OkHttpClientModule_BindOkHttpClientFactory(module);
  }

  public static OkHttpClient bindOkHttpClient(OkHttpClientModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // client therefore fails here rather than later inside HttpClient.
    return Preconditions.checkNotNullFromProvides(instance.bindOkHttpClient());
  }
}
