/*
 * Builds the OkHttpClient by resolving a logging interceptor, the AuthorizationRepository and an
 * EnlightAuthenticator, then passing all three to BearingModule.providesOkHttpClient. The
 * authenticator type is the one ApiModule_ProvideAuthenticatorFactory builds from an
 * AuthorizationRepository and an ApiInterface. The client and the authenticator therefore both
 * draw on the AuthorizationRepository type. The constructor only stores the providers, and nothing
 * is resolved until get().
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.EnlightAuthenticator;
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class BearingModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BearingModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  private final Provider<EnlightAuthenticator> authenticatorProvider;

  public BearingModule_ProvidesOkHttpClientFactory(BearingModule module,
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
    // Arguments resolve left to right: interceptor, then repository, then authenticator; an
    // exception in any provider stops the build before the module method runs.
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), authRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static BearingModule_ProvidesOkHttpClientFactory create(BearingModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<EnlightAuthenticator> authenticatorProvider) {
    return new BearingModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, authRepositoryProvider, authenticatorProvider);
  }

  /**
   * The parameter order must match the constructor's provider order; a null client from the module
   * throws through checkNotNullFromProvides.
   */
  public static OkHttpClient providesOkHttpClient(BearingModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      AuthorizationRepository authorizationRepository, EnlightAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, authorizationRepository, authenticator));
  }
}
