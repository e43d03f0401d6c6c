/*
 * Produces a MarketingService by giving an ApiInterface from apiProvider to
 * UserModule.provideMarketingService. The repository factory for marketing depends on this output
 * type.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.marketing.MarketingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMarketingServiceFactory implements Factory<MarketingService> {
  private final UserModule module;

  private final Provider<ApiInterface> apiProvider;

  public UserModule_ProvideMarketingServiceFactory(UserModule module,
      Provider<ApiInterface> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The ApiInterface is looked up each time, so the provider's own scoping decides whether calls
   * share one API object.
   */
  @Override
  public MarketingService get() {
    return provideMarketingService(module, apiProvider.get());
  }

  public static UserModule_ProvideMarketingServiceFactory create(UserModule module,
      Provider<ApiInterface> apiProvider) {
    return new UserModule_ProvideMarketingServiceFactory(module, apiProvider);
  }

  /**
   * A null service from the module is rejected here with NullPointerException.
   */
  public static MarketingService provideMarketingService(UserModule instance, ApiInterface api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingService(api));
  }
}
