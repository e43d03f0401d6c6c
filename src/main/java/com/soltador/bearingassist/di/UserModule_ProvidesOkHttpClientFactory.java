/*
 * Builds the OkHttpClient from an HttpLoggingInterceptor and an AuthorizationRepository through
 * UserModule.providesOkHttpClient. Its output type is the OkHttpClient input of
 * UserModule_ProvideRetrofitFactory. Through the types, the authorization source therefore sits at
 * the start of the chain that leads to every ApiInterface-based service here.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class UserModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final UserModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  public UserModule_ProvidesOkHttpClientFactory(UserModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * The interceptor provider is asked before the authorization provider. A new module call is made
   * each time.
   */
  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), authRepositoryProvider.get());
  }

  public static UserModule_ProvidesOkHttpClientFactory create(UserModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    return new UserModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, authRepositoryProvider);
  }

  /**
   * Takes both dependencies directly and null-checks the client, throwing NullPointerException if
   * the module returns null.
   */
  public static OkHttpClient providesOkHttpClient(UserModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, AuthorizationRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, authRepository));
  }
}
