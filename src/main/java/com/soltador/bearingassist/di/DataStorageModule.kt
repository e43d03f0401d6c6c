package com.soltador.bearingassist.di

import android.content.Context
import android.content.SharedPreferences
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.repository.DataStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * Singletons over the application context, so no Activity is held. "<package>_preferences" is the
 * file name PreferenceManager.getDefaultSharedPreferences uses, so both give the same values;
 * MODE_PRIVATE keeps the file to this app.
 */
@Module
class DataStorageModule {

    /**
     * The app's default preferences file, from the application context.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext appContext: Context): SharedPreferences =
        appContext.getSharedPreferences("${appContext.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Drafts are stored per user, so the repository reads the user id from UserRepository.
     */
    @Singleton
    @Provides
    fun provideDataStoreRepository(
        @ApplicationContext appContext: Context,
        userRepository: UserRepository
    ): DataStoreRepository = DataStoreRepository(appContext, userRepository)
}
