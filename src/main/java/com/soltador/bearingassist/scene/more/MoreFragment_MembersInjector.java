/*
 * Fills a MoreFragment's authorization repository, user repository and SharedPreferences fields
 * from three Providers kept since construction. injectMembers takes one value from each provider
 * and passes it to a public static setter, in the order auth, user, preferences. Each static
 * setter can also be called on its own to set just one field. The setters write the fragment's
 * fields directly, so those fields must be reachable from this package.
 */
package com.soltador.bearingassist.scene.more;

import android.content.SharedPreferences;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<AuthorizationRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Keeps the providers without calling or null-checking them, so a null provider only fails
  // later, when injectMembers calls get on it.
  public MoreFragment_MembersInjector(Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MoreFragment_MembersInjector(authRepositoryProvider, userRepositoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // The providers are asked again on every call, so a second injection may hand over a new
    // object or the same one, depending on the provider. If a get throws, the fields set by
    // earlier steps stay set and the later ones are left as they were.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectAuthRepository(MoreFragment instance,
      AuthorizationRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserRepository(MoreFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSharedPreferences(MoreFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
