/*
 * Fills a RegisterFragment's registerRepository and marketingRepository fields from two Providers.
 * injectMembers fetches a value from each and passes it to the matching static setter, register
 * first, then marketing. Both setters are public and static, so either field can also be set by
 * itself.
 */
package com.soltador.bearingassist.scene.register;

import com.soltador.bearingassist.backend.marketing.MarketingRepository;
import com.soltador.bearingassist.backend.register.RegisterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<MarketingRepository> marketingRepositoryProvider;

  // Only stores the two providers; neither is called until injectMembers runs.
  public RegisterFragment_MembersInjector(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<MarketingRepository> marketingRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.marketingRepositoryProvider = marketingRepositoryProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<MarketingRepository> marketingRepositoryProvider) {
    return new RegisterFragment_MembersInjector(registerRepositoryProvider, marketingRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // The order matters only on failure: if the register provider throws, marketingRepository is
    // never set. If the marketing provider throws, registerRepository has already been assigned.
    injectRegisterRepository(instance, registerRepositoryProvider.get());
    injectMarketingRepository(instance, marketingRepositoryProvider.get());
  }

  public static void injectRegisterRepository(RegisterFragment instance,
      RegisterRepository registerRepository) {
    instance.registerRepository = registerRepository;
  }

  public static void injectMarketingRepository(RegisterFragment instance,
      MarketingRepository marketingRepository) {
    instance.marketingRepository = marketingRepository;
  }
}
