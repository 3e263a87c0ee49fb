/*
 * Provides SharedPreferences in Hilt's singleton component. It opens the file named after the
 * package name plus "_preferences" in private mode. The provider is unscoped, but Android caches
 * the instance for each file name.
 */
package org.zalvoria.tridenta.util

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SharedPreferencesModule {
    @Provides
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
