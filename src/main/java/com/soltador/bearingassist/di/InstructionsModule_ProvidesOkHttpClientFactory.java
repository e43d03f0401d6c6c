/*
 * Supplies the OkHttpClient for the instructions module by passing a logging interceptor and an
 * authorization repository to InstructionsModule.providesOkHttpClient. Its shape matches the
 * description client factory, and unlike the Enlight one it takes no authenticator. get() resolves
 * both providers on each call, and the static helper null-checks the result.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class InstructionsModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final InstructionsModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This provider is resolved in get(), so the repository is not created when the factory itself
   * is built.
   */
  private final Provider<AuthorizationRepository> authRepositoryProvider;

  public InstructionsModule_ProvidesOkHttpClientFactory(InstructionsModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), authRepositoryProvider.get());
  }

  public static InstructionsModule_ProvidesOkHttpClientFactory create(InstructionsModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider) {
    return new InstructionsModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, authRepositoryProvider);
  }

  public static OkHttpClient providesOkHttpClient(InstructionsModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, AuthorizationRepository authRepository) {
    // A null client from the module ends here as a NullPointerException, so injection never hands
    // null onward.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, authRepository));
  }
}
