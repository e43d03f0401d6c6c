/*
 * Wraps a MarketingService into a MarketingRepository by calling
 * UserModule.provideMarketingRepository. The service type matches the output of
 * UserModule_ProvideMarketingServiceFactory, so the types line up as a chain: Retrofit, then
 * ApiInterface, then MarketingService, then MarketingRepository.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.marketing.MarketingRepository;
import com.soltador.bearingassist.backend.marketing.MarketingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMarketingRepositoryFactory implements Factory<MarketingRepository> {
  private final UserModule module;

  private final Provider<MarketingService> marketingServiceProvider;

  public UserModule_ProvideMarketingRepositoryFactory(UserModule module,
      Provider<MarketingService> marketingServiceProvider) {
    this.module = module;
    this.marketingServiceProvider = marketingServiceProvider;
  }

  /**
   * The MarketingService is requested from the provider on every call, and the module method runs
   * each time without caching.
   */
  @Override
  public MarketingRepository get() {
    return provideMarketingRepository(module, marketingServiceProvider.get());
  }

  public static UserModule_ProvideMarketingRepositoryFactory create(UserModule module,
      Provider<MarketingService> marketingServiceProvider) {
    return new UserModule_ProvideMarketingRepositoryFactory(module, marketingServiceProvider);
  }

  /**
   * Lets a caller that already holds a MarketingService skip the provider. A null repository from
   * the module throws NullPointerException.
   */
  public static MarketingRepository provideMarketingRepository(UserModule instance,
      MarketingService marketingService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingRepository(marketingService));
  }
}
