/*
 * Builds an OkHttpClient for injection by handing a logging interceptor and an authorization
 * repository to DescriptionModule.providesOkHttpClient. get() resolves the two providers left to
 * right on each call and passes their results straight to the module. Nothing is cached here, so
 * every get() calls the module method again. The static providesOkHttpClient lets code that
 * already holds both dependencies skip the providers, and both paths reject a null result.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DescriptionModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DescriptionModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  public DescriptionModule_ProvidesOkHttpClientFactory(DescriptionModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null from the module method surfaces here as a NullPointerException thrown by the static
    // helper below.
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), authRepositoryProvider.get());
  }

  public static DescriptionModule_ProvidesOkHttpClientFactory create(DescriptionModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    return new DescriptionModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, authRepositoryProvider);
  }

  public static OkHttpClient providesOkHttpClient(DescriptionModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, AuthorizationRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, authRepository));
  }
}
