/*
 * Builds a Retrofit for DescriptionModule from a resolved OkHttpClient and Gson, calling
 * DescriptionModule.provideRetrofit on every get(). Its output is the type that
 * DescriptionModule_ProvideApiServiceFactory takes as input. The OkHttpClient it receives is
 * whatever its provider is bound to, which need not be the one BearingModule builds.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DescriptionModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DescriptionModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public DescriptionModule_ProvideRetrofitFactory(DescriptionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static DescriptionModule_ProvideRetrofitFactory create(DescriptionModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new DescriptionModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Usable directly with resolved dependencies; checkNotNullFromProvides throws on a null
   * Retrofit.
   */
  public static Retrofit provideRetrofit(DescriptionModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
