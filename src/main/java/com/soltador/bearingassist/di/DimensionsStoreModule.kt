/*
 * Provides one DimensionsStoreRepository for the app, built on the application Context rather than
 * on an Activity's.
 */
package com.soltador.bearingassist.di

import android.content.Context
import com.soltador.bearingassist.repository.DimensionsStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DimensionsStoreModule {

    @Singleton
    @Provides
    fun provideDimensionsStoreRepository(@ApplicationContext appContext: Context): DimensionsStoreRepository =
        DimensionsStoreRepository(appContext)
}
