/*
 * Builds TeamDetailsViewModel instances for Dagger. The constructor, or the static create, stores
 * three providers. Each get call pulls a value from every provider and hands the values to
 * newInstance, which calls the view model constructor. Because the class holds providers rather
 * than values, nothing is resolved until a view model is requested.
 */
package com.soltador.bearingassist.ui.manage_teams.team_details;

import android.app.Application;
import android.content.SharedPreferences;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamDetailsViewModel_Factory implements Factory<TeamDetailsViewModel> {
    /**
     * Each provider field matches one TeamDetailsViewModel constructor parameter and is read only
     * inside get.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<Application> applicationProvider;

    public TeamDetailsViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<Application> applicationProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TeamDetailsViewModel get() {
        // The providers are read on every call, in constructor argument order. Whether each one
        // returns a shared or a new object depends on how that type is bound, not on this class,
        // so each call yields a new view model that may share its dependencies.
        return newInstance(sharedPreferencesProvider.get(), userRepositoryProvider.get(), applicationProvider.get());
    }

    public static TeamDetailsViewModel_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<Application> applicationProvider) {
        return new TeamDetailsViewModel_Factory(sharedPreferencesProvider, userRepositoryProvider, applicationProvider);
    }

    /**
     * Static, so a caller that already holds resolved values can build the view model without a
     * factory instance or providers.
     */
    public static TeamDetailsViewModel newInstance(SharedPreferences sharedPreferences,
            UserRepository userRepository, Application application) {
        return new TeamDetailsViewModel(sharedPreferences, userRepository, application);
    }
}
