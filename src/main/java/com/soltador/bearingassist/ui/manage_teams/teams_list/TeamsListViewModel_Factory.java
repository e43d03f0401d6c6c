/*
 * Creates TeamsListViewModel objects from a single UserRepository provider. The constructor, or
 * create, keeps the provider, and get resolves it on each call and passes the result to
 * newInstance.
 */
package com.soltador.bearingassist.ui.manage_teams.teams_list;

import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsListViewModel_Factory implements Factory<TeamsListViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    public TeamsListViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public TeamsListViewModel get() {
        // A new TeamsListViewModel is built on every get call. The repository may be shared
        // between calls, depending on how UserRepository is bound.
        return newInstance(userRepositoryProvider.get());
    }

    public static TeamsListViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider) {
        return new TeamsListViewModel_Factory(userRepositoryProvider);
    }

    /**
     * Static, so a caller that already holds a UserRepository can build the view model without a
     * provider.
     */
    public static TeamsListViewModel newInstance(UserRepository userRepository) {
        return new TeamsListViewModel(userRepository);
    }
}
