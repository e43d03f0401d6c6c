/*
 * Supplies one RecentBearingsRepository for the whole component, built on the application context
 * so that it does not hold on to any Activity.
 */
package com.soltador.bearingassist.di

import android.content.Context
import com.soltador.bearingassist.repository.RecentBearingsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class RecentBearingsStorageModule {

    @Singleton
    @Provides
    fun provideRecentBearingsStoreRepository(@ApplicationContext appContext: Context): RecentBearingsRepository =
        RecentBearingsRepository(appContext)
}
