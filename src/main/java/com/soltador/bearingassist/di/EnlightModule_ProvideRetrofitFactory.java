/*
 * Assembles Retrofit for the Enlight module from an OkHttpClient and a Gson instance. Both are
 * taken from providers at get() time and passed to EnlightModule.provideRetrofit. No instance is
 * kept, so each get() runs the module method once more.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EnlightModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EnlightModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public EnlightModule_ProvideRetrofitFactory(EnlightModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is resolved before the Gson provider because Java evaluates arguments
    // left to right, so a failure while building the client stops Gson from being requested.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static EnlightModule_ProvideRetrofitFactory create(EnlightModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new EnlightModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(EnlightModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
