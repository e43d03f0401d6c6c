/*
 * Adapts DisMountingViewModel_Factory to the DisMountingViewModel.Factory interface:
 * create(procedureId, type) forwards to the delegate's get. The static helpers wrap a single new
 * adapter in an InstanceFactory, so the provider they return hands out that same adapter object on
 * every call.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DisMountingViewModel_Factory_Impl implements DisMountingViewModel.Factory {
  private final DisMountingViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside the package obtains an adapter only
   * through the static methods.
   */
  DisMountingViewModel_Factory_Impl(DisMountingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DisMountingViewModel create(String procedureId, DisMountingType disMountingType) {
    // The adapter holds no state of its own, so each call produces a new view model from the
    // delegate.
    return delegateFactory.get(procedureId, disMountingType);
  }

  public static Provider<DisMountingViewModel.Factory> create(
      DisMountingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DisMountingViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * The body is identical to create(delegateFactory). Only the declared return type differs:
   * dagger.internal.Provider here, javax.inject.Provider there.
   */
  public static dagger.internal.Provider<DisMountingViewModel.Factory> createFactoryProvider(
      DisMountingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DisMountingViewModel_Factory_Impl(delegateFactory));
  }
}
