/*
 * Supplies the Enlight OkHttpClient, which needs three collaborators: a logging interceptor, an
 * authorization repository and an EnlightAuthenticator. get() resolves each provider in that order
 * and passes the values to EnlightModule.providesOkHttpClient. The static helper of the same name
 * does the null check, so create() followed by get() behaves like a direct static call. Among the
 * client factories here, only this one takes an authenticator.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.EnlightAuthenticator;
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class EnlightModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final EnlightModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  /**
   * This dependency is the one the Description and Instructions client factories lack, and it is
   * handed unchanged to the module.
   */
  private final Provider<EnlightAuthenticator> authenticatorProvider;

  public EnlightModule_ProvidesOkHttpClientFactory(EnlightModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<EnlightAuthenticator> authenticatorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are queried left to right on every call, and none of their results is
    // stored.
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), authRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static EnlightModule_ProvidesOkHttpClientFactory create(EnlightModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<EnlightAuthenticator> authenticatorProvider) {
    return new EnlightModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, authRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient providesOkHttpClient(EnlightModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, AuthorizationRepository authRepository,
      EnlightAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, authRepository, authenticator));
  }
}
