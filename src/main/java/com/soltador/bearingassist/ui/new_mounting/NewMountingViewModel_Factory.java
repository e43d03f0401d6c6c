/*
 * Supplies NewMountingViewModel to Dagger through seven providers: the user, bearing and mounting
 * repositories, shared preferences, a data store repository, unit storage and the Application.
 * Every get call resolves all seven and passes them to newInstance, which forwards them to the
 * view model constructor in the same order. The seven types are all distinct, so reordering is
 * caught at compile time. Changing the constructor signature still requires matching edits to the
 * fields, both constructors, create and newInstance.
 */
package com.soltador.bearingassist.ui.new_mounting;

import android.app.Application;
import android.content.SharedPreferences;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.mounting.MountingRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;
import com.soltador.bearingassist.backend.user.UserRepository;
import com.soltador.bearingassist.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMountingViewModel_Factory implements Factory<NewMountingViewModel> {
    /**
     * Each provider field corresponds to one NewMountingViewModel constructor parameter and is
     * read only inside get.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<BearingRepository> bearingRepositoryProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<MountingRepository> mountingRepositoryProvider;

    private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

    private final Provider<UnitStorage> unitStorageProvider;

    private final Provider<Application> applicationProvider;

    public NewMountingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<BearingRepository> bearingRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<MountingRepository> mountingRepositoryProvider,
            Provider<DataStoreRepository> dataStoreRepositoryProvider,
            Provider<UnitStorage> unitStorageProvider, Provider<Application> applicationProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.bearingRepositoryProvider = bearingRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.mountingRepositoryProvider = mountingRepositoryProvider;
        this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
        this.unitStorageProvider = unitStorageProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NewMountingViewModel get() {
        // Every provider is queried on every call. A provider that throws aborts creation before
        // the NewMountingViewModel constructor runs. Each call returns a separate view model; its
        // dependencies are shared only if their bindings make them so.
        return newInstance(userRepositoryProvider.get(), bearingRepositoryProvider.get(), sharedPreferencesProvider.get(), mountingRepositoryProvider.get(), dataStoreRepositoryProvider.get(), unitStorageProvider.get(), applicationProvider.get());
    }

    /**
     * Mirrors the constructor exactly, taking the providers in the same order, so either way of
     * building the factory gives the same behaviour.
     */
    public static NewMountingViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<BearingRepository> bearingRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<MountingRepository> mountingRepositoryProvider,
            Provider<DataStoreRepository> dataStoreRepositoryProvider,
            Provider<UnitStorage> unitStorageProvider, Provider<Application> applicationProvider) {
        return new NewMountingViewModel_Factory(userRepositoryProvider, bearingRepositoryProvider, sharedPreferencesProvider, mountingRepositoryProvider, dataStoreRepositoryProvider, unitStorageProvider, applicationProvider);
    }

    /**
     * Static entry point that bypasses the providers, for callers that already hold all seven
     * resolved values.
     */
    public static NewMountingViewModel newInstance(UserRepository userRepository,
            BearingRepository bearingRepository, SharedPreferences sharedPreferences,
            MountingRepository mountingRepository, DataStoreRepository dataStoreRepository,
            UnitStorage unitStorage, Application application) {
        return new NewMountingViewModel(userRepository, bearingRepository, sharedPreferences, mountingRepository, dataStoreRepository, unitStorage, application);
    }
}
