/*
 * Supplies the HttpLoggingInterceptor from ApiModule; BearingModule_ProvidesOkHttpClientFactory
 * takes this type as one of the inputs it passes into its OkHttpClient.
 */
package com.soltador.bearingassist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesHttpLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor(module);
  }

  public static ApiModule_ProvidesHttpLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvidesHttpLoggingInterceptorFactory(module);
  }

  /**
   * The module method takes no arguments, so the module instance is the only input, and a null
   * result raises an exception.
   */
  public static HttpLoggingInterceptor providesHttpLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpLoggingInterceptor());
  }
}
