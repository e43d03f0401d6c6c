/*
 * Supplies a ScanFragment with its BearingRepository. It keeps a Provider for that repository, and
 * on each injectMembers call it fetches a value and writes it to the fragment's bearingRepository
 * field through the static setter, which can also be used directly.
 */
package com.soltador.bearingassist.scene.scan;

import com.soltador.bearingassist.backend.bearing.BearingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<BearingRepository> bearingRepositoryProvider;

  public ScanFragment_MembersInjector(Provider<BearingRepository> bearingRepositoryProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<BearingRepository> bearingRepositoryProvider) {
    return new ScanFragment_MembersInjector(bearingRepositoryProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // Each call fetches from the provider again, overwriting any earlier value in the field.
    injectBearingRepository(instance, bearingRepositoryProvider.get());
  }

  public static void injectBearingRepository(ScanFragment instance,
      BearingRepository bearingRepository) {
    instance.bearingRepository = bearingRepository;
  }
}
