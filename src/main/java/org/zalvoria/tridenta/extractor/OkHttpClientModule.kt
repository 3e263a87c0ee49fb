/*
 * Supplies one OkHttpClient with default settings to the app-wide component, and HttpClient
 * receives it by injection.
 */
package org.zalvoria.tridenta.extractor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {
    @Provides
    @Singleton
    fun bindOkHttpClient(): OkHttpClient = OkHttpClient()
}
