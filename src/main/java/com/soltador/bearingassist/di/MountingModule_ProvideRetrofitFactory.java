/*
 * Assembles Retrofit for the mounting module by passing an OkHttpClient and a
 * kotlinx.serialization Json to MountingModule.provideRetrofit. Unlike the Enlight and
 * instructions Retrofit factories it takes Json rather than Gson. Its serialization input
 * therefore differs, while the client input is the same type.
 */
package com.soltador.bearingassist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MountingModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MountingModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  public MountingModule_ProvideRetrofitFactory(MountingModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is resolved before the Json provider, both are fetched on every get(),
    // and nothing is cached.
    return provideRetrofit(module, okHttpClientProvider.get(), jsonProvider.get());
  }

  public static MountingModule_ProvideRetrofitFactory create(MountingModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    return new MountingModule_ProvideRetrofitFactory(module, okHttpClientProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(MountingModule instance, OkHttpClient okHttpClient,
      Json json) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, json));
  }
}
