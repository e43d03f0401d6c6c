/*
 * Builds the Retrofit instance for the instructions module from an OkHttpClient and a Gson. Both
 * are obtained through providers when get() runs and handed to InstructionsModule.provideRetrofit.
 * Nothing is stored, so repeated get() calls repeat the module call.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InstructionsModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final InstructionsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public InstructionsModule_ProvideRetrofitFactory(InstructionsModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested before Gson because arguments evaluate left to right, so if the
    // client provider throws, Gson is never requested.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static InstructionsModule_ProvideRetrofitFactory create(InstructionsModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new InstructionsModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(InstructionsModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null Retrofit from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
