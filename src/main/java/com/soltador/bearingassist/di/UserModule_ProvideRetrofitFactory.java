/*
 * Builds the Retrofit instance from an OkHttpClient and a Gson, both pulled from providers and
 * passed to UserModule.provideRetrofit. The OkHttpClient type matches the output of
 * UserModule_ProvidesOkHttpClientFactory, and the Retrofit output is what
 * UserModule_ProvideApiServiceFactory consumes.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final UserModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public UserModule_ProvideRetrofitFactory(UserModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The OkHttpClient provider is asked first and the Gson provider second, following Java's
   * left-to-right argument order. Each call reaches the module again.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static UserModule_ProvideRetrofitFactory create(UserModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new UserModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Passes the client and the converter straight to the module. A null Retrofit throws
   * NullPointerException.
   */
  public static Retrofit provideRetrofit(UserModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
