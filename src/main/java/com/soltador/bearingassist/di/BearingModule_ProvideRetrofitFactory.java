/*
 * Builds a Retrofit instance for BearingModule from a resolved OkHttpClient and Gson. It has the
 * same shape as ApiModule_ProvideRetrofitFactory and DescriptionModule_ProvideRetrofitFactory but
 * calls BearingModule.provideRetrofit, so its settings come from that module. Which Retrofit a
 * consumer receives depends on which of these factories its provider is wired to.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BearingModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BearingModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BearingModule_ProvideRetrofitFactory(BearingModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BearingModule_ProvideRetrofitFactory create(BearingModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BearingModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * A null from the module method throws rather than being returned.
   */
  public static Retrofit provideRetrofit(BearingModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
