/*
 * Provides the unit locale and UnitStorage as singletons, so every consumer, including the
 * instruction and filter services, reads the same unit settings from the injected
 * SharedPreferences.
 */
package com.soltador.bearingassist.di

import android.content.Context
import android.content.SharedPreferences
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.util.UnitLocale
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class UnitModule {

    @Singleton
    @Provides
    fun provideUnitLocale(@ApplicationContext context: Context): UnitLocale = UnitLocale(context)

    @Singleton
    @Provides
    fun provideUnitStorage(sharedPrefs: SharedPreferences, unitLocale: UnitLocale):
    UnitStorage = UnitStorage(sharedPrefs, unitLocale)

}
