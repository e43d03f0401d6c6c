/*
 * Builds MainViewModel instances for Dagger from providers of the data store, authorization and
 * user repositories. The constructor only stores the three providers, so nothing is resolved at
 * that point. get() resolves them in that order and passes the results to newInstance, which calls
 * the MainViewModel constructor. create is a static equivalent of the constructor, and newInstance
 * also serves callers that already hold the repositories.
 */
package com.soltador.bearingassist.ui.main;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.user.UserRepository;
import com.soltador.bearingassist.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Holds a provider rather than a repository, so each get() fetches a repository again instead of
   * reusing one captured at construction.
   */
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainViewModel_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // A fresh MainViewModel is returned on every call. An exception from any provider aborts
    // construction before the view model exists.
    return newInstance(dataStoreRepositoryProvider.get(), authorizationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainViewModel_Factory(dataStoreRepositoryProvider, authorizationRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers entirely and constructs the view model from the three given repositories.
   */
  public static MainViewModel newInstance(DataStoreRepository dataStoreRepository,
      AuthorizationRepository authorizationRepository, UserRepository userRepository) {
    return new MainViewModel(dataStoreRepository, authorizationRepository, userRepository);
  }
}
