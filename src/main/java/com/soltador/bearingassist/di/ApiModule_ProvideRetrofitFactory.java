/*
 * Builds a Retrofit instance by resolving an OkHttpClient and a Gson from their providers and
 * handing both to ApiModule.provideRetrofit. Java evaluates arguments left to right, so get()
 * resolves the client first and then Gson. It calls the module method on every get(), since this
 * factory keeps no built instance.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Shared by get() and by callers that already hold both dependencies, so the non-null check
   * applies on either path.
   */
  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
  }
}
