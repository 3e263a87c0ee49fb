/*
 * Provides one Room database per application component, stored in the file named "tridenta", and
 * hands out its DAOs. The DAO providers are unscoped, but each call still returns the same
 * instance because AppDatabase_Impl caches its DAOs.
 */
package org.zalvoria.tridenta.db

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun providesAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "tridenta").build()

    @Provides
    fun providesLineDao(appDatabase: AppDatabase): LineDao = appDatabase.lineDao()

    @Provides
    fun providesHistoryDao(appDatabase: AppDatabase): HistoryDao = appDatabase.historyDao()

    @Provides
    fun providesStopDao(appDatabase: AppDatabase): StopDao = appDatabase.stopDao()

    @Provides
    fun providesLogDao(appDatabase: AppDatabase): LogDao = appDatabase.logDao()
}
