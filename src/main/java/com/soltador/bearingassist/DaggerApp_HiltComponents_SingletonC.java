/*
 * Builds and holds the application's object graph for Dagger Hilt. A root component keeps one
 * instance each of the storage objects, HTTP clients, Retrofit instances and repositories. Nested
 * components for retained activities, activities, fragments, views, view models and services hand
 * those shared objects out. Control enters through builder().build(), which fills in any missing
 * modules; SingletonCImpl.initialize then wraps an id-keyed SwitchingProvider for each binding in
 * DoubleCheck, so nothing is constructed until its first get(). Each get() runs a switch that
 * calls a module factory and pulls its inputs from other providers, so one request can build a
 * whole chain of dependencies. Child components are made through builders that pass the parent
 * references down and read shared objects straight from the single SingletonCImpl.
 */
package com.soltador.bearingassist;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.EnlightAccessApi;
import com.soltador.bearingassist.backend.EnlightAuthenticator;
import com.soltador.bearingassist.backend.InstructionsApi;
import com.soltador.bearingassist.backend.assets.AssetsRepository;
import com.soltador.bearingassist.backend.assets.AssetsService;
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.bearing.BearingService;
import com.soltador.bearingassist.backend.instructions.InstructionsRepository;
import com.soltador.bearingassist.backend.instructions.InstructionsService;
import com.soltador.bearingassist.backend.marketing.MarketingRepository;
import com.soltador.bearingassist.backend.marketing.MarketingService;
import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository;
import com.soltador.bearingassist.backend.measurement.MeasurementInputService;
import com.soltador.bearingassist.backend.mounting.MountingRepository;
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepository;
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersService;
import com.soltador.bearingassist.backend.onboarding.OnboardingRepository;
import com.soltador.bearingassist.backend.register.RegisterRepository;
import com.soltador.bearingassist.backend.register.RegisterService;
import com.soltador.bearingassist.backend.unit.UnitStorage;
import com.soltador.bearingassist.backend.user.UserRepository;
import com.soltador.bearingassist.backend.user.UserService;
import com.soltador.bearingassist.di.ApiModule;
import com.soltador.bearingassist.di.ApiModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.ApiModule_ProvideAuthenticatorFactory;
import com.soltador.bearingassist.di.ApiModule_ProvideAuthorizationRepositoryFactory;
import com.soltador.bearingassist.di.ApiModule_ProvideOnboardingRepositoryFactory;
import com.soltador.bearingassist.di.ApiModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.ApiModule_ProvidesGsonFactory;
import com.soltador.bearingassist.di.ApiModule_ProvidesHttpLoggingInterceptorFactory;
import com.soltador.bearingassist.di.ApiModule_ProvidesOkHttpClientFactory;
import com.soltador.bearingassist.di.BearingModule;
import com.soltador.bearingassist.di.BearingModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideAssetsRepositoryFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideAssetsServiceFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideBearingRepositoryFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideBearingServiceFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideMeasurementInputRepositoryFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideMeasurementServiceFactory;
import com.soltador.bearingassist.di.BearingModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.BearingModule_ProvidesOkHttpClientFactory;
import com.soltador.bearingassist.di.DataStorageModule;
import com.soltador.bearingassist.di.DataStorageModule_ProvideDataStoreRepositoryFactory;
import com.soltador.bearingassist.di.DataStorageModule_ProvideSharedPreferencesFactory;
import com.soltador.bearingassist.di.DescriptionModule;
import com.soltador.bearingassist.di.DescriptionModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.DescriptionModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.DescriptionModule_ProvidesOkHttpClientFactory;
import com.soltador.bearingassist.di.DimensionsStoreModule;
import com.soltador.bearingassist.di.DimensionsStoreModule_ProvideDimensionsStoreRepositoryFactory;
import com.soltador.bearingassist.di.EnlightModule;
import com.soltador.bearingassist.di.EnlightModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.EnlightModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.EnlightModule_ProvidesOkHttpClientFactory;
import com.soltador.bearingassist.di.InstructionsModule;
import com.soltador.bearingassist.di.InstructionsModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.InstructionsModule_ProvideFiltersRepositoryFactory;
import com.soltador.bearingassist.di.InstructionsModule_ProvideFiltersServiceFactory;
import com.soltador.bearingassist.di.InstructionsModule_ProvideInstructionsRepositoryFactory;
import com.soltador.bearingassist.di.InstructionsModule_ProvideInstructionsServiceFactory;
import com.soltador.bearingassist.di.InstructionsModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.InstructionsModule_ProvidesOkHttpClientFactory;
import com.soltador.bearingassist.di.MountingModule;
import com.soltador.bearingassist.di.MountingModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.MountingModule_ProvideJsonFactory;
import com.soltador.bearingassist.di.MountingModule_ProvideMountingRepositoryFactory;
import com.soltador.bearingassist.di.MountingModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.RecentBearingsStorageModule;
import com.soltador.bearingassist.di.RecentBearingsStorageModule_ProvideRecentBearingsStoreRepositoryFactory;
import com.soltador.bearingassist.di.UnitModule;
import com.soltador.bearingassist.di.UnitModule_ProvideUnitLocaleFactory;
import com.soltador.bearingassist.di.UnitModule_ProvideUnitStorageFactory;
import com.soltador.bearingassist.di.UserModule;
import com.soltador.bearingassist.di.UserModule_ProvideApiServiceFactory;
import com.soltador.bearingassist.di.UserModule_ProvideMarketingRepositoryFactory;
import com.soltador.bearingassist.di.UserModule_ProvideMarketingServiceFactory;
import com.soltador.bearingassist.di.UserModule_ProvideRegisterRepositoryFactory;
import com.soltador.bearingassist.di.UserModule_ProvideRegisterServiceFactory;
import com.soltador.bearingassist.di.UserModule_ProvideRetrofitFactory;
import com.soltador.bearingassist.di.UserModule_ProvideUserRepositoryFactory;
import com.soltador.bearingassist.di.UserModule_ProvideUserServiceFactory;
import com.soltador.bearingassist.di.UserModule_ProvidesOkHttpClientFactory;
import com.soltador.bearingassist.model.dto.ImageModel;
import com.soltador.bearingassist.repository.DataStoreRepository;
import com.soltador.bearingassist.repository.DimensionsStoreRepository;
import com.soltador.bearingassist.repository.RecentBearingsRepository;
import com.soltador.bearingassist.scene.bearing.BearingsFragment;
import com.soltador.bearingassist.scene.bearing.BearingsFragment_MembersInjector;
import com.soltador.bearingassist.scene.bearing.SearchBearingActivity;
import com.soltador.bearingassist.scene.bearing.filter.BearingFilterDialog;
import com.soltador.bearingassist.scene.bearing.filter.BearingFilterDialog_MembersInjector;
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsActivity;
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsFragment;
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsFragment_MembersInjector;
import com.soltador.bearingassist.scene.calculations.CalculationsActivity;
import com.soltador.bearingassist.scene.calculations.CalculationsFragment;
import com.soltador.bearingassist.scene.calculations.CalculationsFragment_MembersInjector;
import com.soltador.bearingassist.scene.login.LoginActivity;
import com.soltador.bearingassist.scene.login.LoginFragment;
import com.soltador.bearingassist.scene.login.LoginFragment_MembersInjector;
import com.soltador.bearingassist.scene.login_options.LoginOptionsActivity;
import com.soltador.bearingassist.scene.login_options.LoginOptionsFragment;
import com.soltador.bearingassist.scene.login_options.LoginOptionsFragment_MembersInjector;
import com.soltador.bearingassist.scene.more.MoreActivity;
import com.soltador.bearingassist.scene.more.MoreFragment;
import com.soltador.bearingassist.scene.more.MoreFragment_MembersInjector;
import com.soltador.bearingassist.scene.onboarding.OnboardingActivity;
import com.soltador.bearingassist.scene.onboarding.OnboardingFragment;
import com.soltador.bearingassist.scene.onboarding.OnboardingFragment_MembersInjector;
import com.soltador.bearingassist.scene.password.reset.ResetPasswordActivity;
import com.soltador.bearingassist.scene.password.reset.ResetPasswordFragment;
import com.soltador.bearingassist.scene.password.reset.ResetPasswordFragment_MembersInjector;
import com.soltador.bearingassist.scene.password.update.UpdatePasswordActivity;
import com.soltador.bearingassist.scene.password.update.UpdatePasswordFragment;
import com.soltador.bearingassist.scene.password.update.UpdatePasswordFragment_MembersInjector;
import com.soltador.bearingassist.scene.register.RegisterActivity;
import com.soltador.bearingassist.scene.register.RegisterFragment;
import com.soltador.bearingassist.scene.register.RegisterFragment_MembersInjector;
import com.soltador.bearingassist.scene.scan.ScanActivity;
import com.soltador.bearingassist.scene.scan.ScanFragment;
import com.soltador.bearingassist.scene.scan.ScanFragment_MembersInjector;
import com.soltador.bearingassist.scene.splash.SplashActivity;
import com.soltador.bearingassist.scene.splash.SplashFragment;
import com.soltador.bearingassist.scene.splash.SplashFragment_MembersInjector;
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteActivity;
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteFragment;
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteFragment_MembersInjector;
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity;
import com.soltador.bearingassist.scene.team.create.CreateTeamFragment;
import com.soltador.bearingassist.scene.team.create.CreateTeamFragment_MembersInjector;
import com.soltador.bearingassist.scene.team.invite.InviteActivity;
import com.soltador.bearingassist.scene.team.invite.InviteFragment;
import com.soltador.bearingassist.scene.team.invite.InviteFragment_MembersInjector;
import com.soltador.bearingassist.scene.unit.UnitActivity;
import com.soltador.bearingassist.scene.unit.UnitFragment;
import com.soltador.bearingassist.scene.unit.UnitFragment_MembersInjector;
import com.soltador.bearingassist.scene.validate_email.ValidateEmailActivity;
import com.soltador.bearingassist.scene.validate_email.ValidateEmailFragment;
import com.soltador.bearingassist.scene.validate_email.ValidateEmailFragment_MembersInjector;
import com.soltador.bearingassist.ui.assets.AssetsViewModel;
import com.soltador.bearingassist.ui.assets.AssetsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel;
import com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.bearings.BearingsViewModel;
import com.soltador.bearingassist.ui.bearings.BearingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel;
import com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel;
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.main.MainActivity;
import com.soltador.bearingassist.ui.main.MainViewModel;
import com.soltador.bearingassist.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.manage_teams.ManageTeamsActivity;
import com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel;
import com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel;
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.NewMountingActivity;
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel;
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType;
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel;
import com.soltador.bearingassist.ui.new_mounting.image_preview.ImagePreviewViewModel;
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionViewModel;
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTAViewModel;
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTAViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.measure.MeasureTypeSelectViewModel;
import com.soltador.bearingassist.ui.new_mounting.measure.MeasureTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel;
import com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.reports.ReportsViewModel;
import com.soltador.bearingassist.ui.reports.ReportsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.ui.shared.temp.PdfViewerActivity;
import com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel;
import com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.soltador.bearingassist.util.UnitLocale;
import com.soltador.bearingassist.widget.DimensionInputItem;
import com.soltador.bearingassist.widget.DimensionInputItem_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point for the whole graph. It has no state of its own; everything lives in the nested
 * component classes, and the only public way in is builder().
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private so that the type is used only through the static builder() method, never instantiated.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so two calls to build() on different builders give two
   * independent graphs with separate singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the root component needs. Every module except ApplicationContextModule
   * may be left unset, because build() creates a default instance for each missing one.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter is called or build() fills it in. build()
     * writes the defaults into these same fields, so a second build() call on the same builder
     * reuses the modules from the first.
     */
    private ApiModule apiModule;

    private ApplicationContextModule applicationContextModule;

    private BearingModule bearingModule;

    private DataStorageModule dataStorageModule;

    private DescriptionModule descriptionModule;

    private DimensionsStoreModule dimensionsStoreModule;

    private EnlightModule enlightModule;

    private InstructionsModule instructionsModule;

    private MountingModule mountingModule;

    private RecentBearingsStorageModule recentBearingsStorageModule;

    private UnitModule unitModule;

    private UserModule userModule;

    /**
     * Private so that builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Each setter rejects null with Preconditions.checkNotNull, which throws NullPointerException,
     * and returns this so calls can be chained before build().
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * This is the one module build() cannot make on its own; it carries the application context
     * used by the preferences, unit locale, recent bearings, dimensions and data store bindings,
     * so it must be set before build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder bearingModule(BearingModule bearingModule) {
      this.bearingModule = Preconditions.checkNotNull(bearingModule);
      return this;
    }

    public Builder dataStorageModule(DataStorageModule dataStorageModule) {
      this.dataStorageModule = Preconditions.checkNotNull(dataStorageModule);
      return this;
    }

    public Builder descriptionModule(DescriptionModule descriptionModule) {
      this.descriptionModule = Preconditions.checkNotNull(descriptionModule);
      return this;
    }

    public Builder dimensionsStoreModule(DimensionsStoreModule dimensionsStoreModule) {
      this.dimensionsStoreModule = Preconditions.checkNotNull(dimensionsStoreModule);
      return this;
    }

    public Builder enlightModule(EnlightModule enlightModule) {
      this.enlightModule = Preconditions.checkNotNull(enlightModule);
      return this;
    }

    public Builder instructionsModule(InstructionsModule instructionsModule) {
      this.instructionsModule = Preconditions.checkNotNull(instructionsModule);
      return this;
    }

    public Builder mountingModule(MountingModule mountingModule) {
      this.mountingModule = Preconditions.checkNotNull(mountingModule);
      return this;
    }

    public Builder recentBearingsStorageModule(
        RecentBearingsStorageModule recentBearingsStorageModule) {
      this.recentBearingsStorageModule = Preconditions.checkNotNull(recentBearingsStorageModule);
      return this;
    }

    public Builder unitModule(UnitModule unitModule) {
      this.unitModule = Preconditions.checkNotNull(unitModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Completes the module set and creates the root component. Order inside is not significant for
     * correctness since all checks run before the constructor, but a missing
     * ApplicationContextModule stops the build before any module default is kept past it.
     */
    public App_HiltComponents.SingletonC build() {
      // Modules with a public no-argument constructor get a default here, so a caller only sets
      // the ones it wants to replace, for example a test module that returns a different
      // OkHttpClient.
      if(apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException if applicationContextModule was never set; there is no
      // sensible default because the context comes from the running application.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if(bearingModule == null) {
        this.bearingModule = new BearingModule();
      }
      if(dataStorageModule == null) {
        this.dataStorageModule = new DataStorageModule();
      }
      if(descriptionModule == null) {
        this.descriptionModule = new DescriptionModule();
      }
      if(dimensionsStoreModule == null) {
        this.dimensionsStoreModule = new DimensionsStoreModule();
      }
      if(enlightModule == null) {
        this.enlightModule = new EnlightModule();
      }
      if(instructionsModule == null) {
        this.instructionsModule = new InstructionsModule();
      }
      if(mountingModule == null) {
        this.mountingModule = new MountingModule();
      }
      if(recentBearingsStorageModule == null) {
        this.recentBearingsStorageModule = new RecentBearingsStorageModule();
      }
      if(unitModule == null) {
        this.unitModule = new UnitModule();
      }
      if(userModule == null) {
        this.userModule = new UserModule();
      }
      // Every field is non-null at this point, so SingletonCImpl can store the modules without
      // further checks.
      return new SingletonCImpl(apiModule, applicationContextModule, bearingModule, dataStorageModule, descriptionModule, dimensionsStoreModule, enlightModule, instructionsModule, mountingModule, recentBearingsStorageModule, unitModule, userModule);
    }
  }

  /**
   * The root component. It stores every module and one memoized provider per application-wide
   * binding, 36 in all with ids 0 to 35, and offers private helper methods that build the network
   * interfaces and services those providers need.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApiModule apiModule;

    private final ApplicationContextModule applicationContextModule;

    private final BearingModule bearingModule;

    private final DataStorageModule dataStorageModule;

    private final DescriptionModule descriptionModule;

    private final DimensionsStoreModule dimensionsStoreModule;

    private final EnlightModule enlightModule;

    private final InstructionsModule instructionsModule;

    private final MountingModule mountingModule;

    private final RecentBearingsStorageModule recentBearingsStorageModule;

    private final UnitModule unitModule;

    private final UserModule userModule;

    /**
     * Self reference handed to each SwitchingProvider and child builder, so they reach the root's
     * provider fields through one shared object.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned once in initialize and read by SwitchingProvider.get
     * and the child components; reading one before initialize runs would give null and fail with
     * NullPointerException.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<UnitLocale> provideUnitLocaleProvider;

    private Provider<UnitStorage> provideUnitStorageProvider;

    private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

    /**
     * HTTP client for the instructions Retrofit instance, id 5. It carries the logging interceptor
     * and the authorization repository but no authenticator.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<FiltersRepository> provideFiltersRepositoryProvider;

    /**
     * Client for the ApiModule Retrofit instance, id 14. It gets only the logging interceptor, and
     * this matters: the authenticator itself is built on top of this client, so adding the
     * authenticator here would make the two get calls recurse into each other.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider2;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<EnlightAuthenticator> provideAuthenticatorProvider;

    /**
     * Client shared by the bearing Retrofit instance (id 10) and the mounting Retrofit instance
     * (id 19). It adds the authenticator, id 12, on top of the logging interceptor and the
     * authorization repository.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider3;

    private Provider<Retrofit> provideRetrofitProvider3;

    /**
     * Client for the description Retrofit instance, id 16, with the logging interceptor and the
     * authorization repository.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider4;

    private Provider<Retrofit> provideRetrofitProvider4;

    private Provider<BearingRepository> provideBearingRepositoryProvider;

    private Provider<InstructionsRepository> provideInstructionsRepositoryProvider;

    private Provider<Json> provideJsonProvider;

    /**
     * Mounting Retrofit instance, id 19. Unlike the others it is given the kotlinx Json instance
     * instead of Gson, while reusing the bearing client.
     */
    private Provider<Retrofit> provideRetrofitProvider5;

    private Provider<MountingRepository> provideMountingRepositoryProvider;

    /**
     * Client for the EnlightModule Retrofit instance, id 23; like the bearing client it includes
     * the authenticator.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider5;

    private Provider<Retrofit> provideRetrofitProvider6;

    /**
     * Client for the user Retrofit instance, id 25, with logging and the authorization repository
     * but no authenticator.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider6;

    private Provider<Retrofit> provideRetrofitProvider7;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<OnboardingRepository> provideOnboardingRepositoryProvider;

    private Provider<RegisterService> provideRegisterServiceProvider;

    private Provider<RegisterRepository> provideRegisterRepositoryProvider;

    private Provider<MarketingService> provideMarketingServiceProvider;

    private Provider<MarketingRepository> provideMarketingRepositoryProvider;

    private Provider<AssetsRepository> provideAssetsRepositoryProvider;

    private Provider<RecentBearingsRepository> provideRecentBearingsStoreRepositoryProvider;

    private Provider<DimensionsStoreRepository> provideDimensionsStoreRepositoryProvider;

    private Provider<MeasurementInputRepository> provideMeasurementInputRepositoryProvider;

    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

    /**
     * Takes the modules already completed by Builder.build. Constructing this object creates only
     * provider wrappers, so it stays cheap; the first real objects appear when some provider's
     * get() is called.
     */
    private SingletonCImpl(ApiModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam, BearingModule bearingModuleParam,
        DataStorageModule dataStorageModuleParam, DescriptionModule descriptionModuleParam,
        DimensionsStoreModule dimensionsStoreModuleParam, EnlightModule enlightModuleParam,
        InstructionsModule instructionsModuleParam, MountingModule mountingModuleParam,
        RecentBearingsStorageModule recentBearingsStorageModuleParam, UnitModule unitModuleParam,
        UserModule userModuleParam) {
      // The module fields must be assigned before initialize, because SwitchingProvider.get reads
      // them through singletonCImpl when it builds each object.
      this.applicationContextModule = applicationContextModuleParam;
      this.instructionsModule = instructionsModuleParam;
      this.unitModule = unitModuleParam;
      this.dataStorageModule = dataStorageModuleParam;
      this.apiModule = apiModuleParam;
      this.bearingModule = bearingModuleParam;
      this.descriptionModule = descriptionModuleParam;
      this.mountingModule = mountingModuleParam;
      this.userModule = userModuleParam;
      this.enlightModule = enlightModuleParam;
      this.recentBearingsStorageModule = recentBearingsStorageModuleParam;
      this.dimensionsStoreModule = dimensionsStoreModuleParam;
      // The parameters are passed on, but the provider setup in initialize only uses
      // singletonCImpl; the modules are reached through the fields just assigned.
      initialize(apiModuleParam, applicationContextModuleParam, bearingModuleParam, dataStorageModuleParam, descriptionModuleParam, dimensionsStoreModuleParam, enlightModuleParam, instructionsModuleParam, mountingModuleParam, recentBearingsStorageModuleParam, unitModuleParam, userModuleParam);

    }

    /**
     * Builds the instructions API interface from the memoized instructions Retrofit instance. This
     * method has no cache of its own, so each caller invokes the module factory again; it is
     * called from filtersService and instructionsService.
     */
    private InstructionsApi instructionsApi() {
      return InstructionsModule_ProvideApiServiceFactory.provideApiService(instructionsModule, provideRetrofitProvider.get());
    }

    /**
     * Combines the shared UnitStorage with a fresh instructionsApi() call. Only case 0 of
     * SwitchingProvider calls it, and that result is memoized, so in practice it runs once per
     * graph.
     */
    private FiltersService filtersService() {
      return InstructionsModule_ProvideFiltersServiceFactory.provideFiltersService(instructionsModule, provideUnitStorageProvider.get(), instructionsApi());
    }

    /**
     * Interface on the ApiModule Retrofit instance, id 13. Only the authenticator, case 12, uses
     * it, which keeps the authenticator's own requests on a client without an authenticator.
     */
    private ApiInterface namedApiInterface2() {
      return ApiModule_ProvideApiServiceFactory.provideApiService(apiModule, provideRetrofitProvider2.get());
    }

    /**
     * Interface on the bearing Retrofit instance, id 10. It is the most reused helper:
     * bearingService, userService, assetsService, measurementInputService and case 30 each call
     * it, and every call goes through the module factory again while sharing the one memoized
     * Retrofit.
     */
    private ApiInterface namedApiInterface() {
      return BearingModule_ProvideApiServiceFactory.provideApiService(bearingModule, provideRetrofitProvider3.get());
    }

    /**
     * Interface on the description Retrofit instance, id 15; only bearingService uses it, as its
     * second API next to namedApiInterface().
     */
    private ApiInterface namedApiInterface3() {
      return DescriptionModule_ProvideApiServiceFactory.provideApiService(descriptionModule, provideRetrofitProvider4.get());
    }

    /**
     * Builds the bearing service from the application context, the shared UnitStorage and two API
     * interfaces, one on the bearing client and one on the description client. Calling it triggers
     * both Retrofit chains if they were not built yet.
     */
    private BearingService bearingService() {
      return BearingModule_ProvideBearingServiceFactory.provideBearingService(bearingModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideUnitStorageProvider.get(), namedApiInterface(), namedApiInterface3());
    }

    /**
     * Same inputs as filtersService, used for case 17. The two services share the UnitStorage and
     * Retrofit singletons but each gets the result of its own instructionsApi() call.
     */
    private InstructionsService instructionsService() {
      return InstructionsModule_ProvideInstructionsServiceFactory.provideInstructionsService(instructionsModule, provideUnitStorageProvider.get(), instructionsApi());
    }

    /**
     * Interface on the mounting Retrofit instance, id 19; only case 18 calls it.
     */
    private ApiInterface namedApiInterface4() {
      return MountingModule_ProvideApiServiceFactory.provideApiService(mountingModule, provideRetrofitProvider5.get());
    }

    /**
     * Interface on the EnlightModule Retrofit instance, id 22; only userService uses it.
     */
    private EnlightAccessApi enlightAccessApi() {
      return EnlightModule_ProvideApiServiceFactory.provideApiService(enlightModule, provideRetrofitProvider6.get());
    }

    /**
     * Interface on the user Retrofit instance, id 24; used by userService and by the register
     * service in case 28.
     */
    private ApiInterface namedApiInterface5() {
      return UserModule_ProvideApiServiceFactory.provideApiService(userModule, provideRetrofitProvider7.get());
    }

    /**
     * Draws on three separate Retrofit instances: EnlightModule (id 22), user (id 24) and bearing
     * (id 10). The first UserRepository request therefore builds all three HTTP stacks, including
     * the authenticator.
     */
    private UserService userService() {
      return UserModule_ProvideUserServiceFactory.provideUserService(userModule, enlightAccessApi(), namedApiInterface5(), namedApiInterface());
    }

    /**
     * Assets service on the bearing API interface; called only from case 31, so its result lives
     * on inside the memoized AssetsRepository.
     */
    private AssetsService assetsService() {
      return BearingModule_ProvideAssetsServiceFactory.provideAssetsService(bearingModule, namedApiInterface());
    }

    /**
     * Measurement service built from the shared UnitStorage and the bearing API interface; called
     * only from case 34.
     */
    private MeasurementInputService measurementInputService() {
      return BearingModule_ProvideMeasurementServiceFactory.provideMeasurementService(bearingModule, provideUnitStorageProvider.get(), namedApiInterface());
    }

    /**
     * Creates all 36 root providers. Each is a SwitchingProvider wrapped in DoubleCheck, which
     * caches the first result and returns it on every later call, with locking so concurrent
     * callers share one instance. The assignment order here does not control build order;
     * dependencies are resolved at get() time, so the only rule is that every field is set before
     * the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final BearingModule bearingModuleParam, final DataStorageModule dataStorageModuleParam,
        final DescriptionModule descriptionModuleParam,
        final DimensionsStoreModule dimensionsStoreModuleParam,
        final EnlightModule enlightModuleParam,
        final InstructionsModule instructionsModuleParam,
        final MountingModule mountingModuleParam,
        final RecentBearingsStorageModule recentBearingsStorageModuleParam,
        final UnitModule unitModuleParam, final UserModule userModuleParam) {
      // The id passed to each SwitchingProvider must match the case label for that type. The cast
      // in get() is unchecked, so a wrong id such as 2 on the UnitStorage field would hand back
      // SharedPreferences and fail only later, where the caller expects a UnitStorage.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.provideUnitLocaleProvider = DoubleCheck.provider(new SwitchingProvider<UnitLocale>(singletonCImpl, 3));
      // UnitStorage, id 1, depends on ids 2 and 3 above; it is the binding most widely shared
      // across fragments, views and view models.
      this.provideUnitStorageProvider = DoubleCheck.provider(new SwitchingProvider<UnitStorage>(singletonCImpl, 1));
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 6));
      this.provideAuthorizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationRepository>(singletonCImpl, 7));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      // FiltersRepository, id 0. Its first get() builds, in order of calls, the filters service,
      // UnitStorage with its preferences and locale, the instructions Retrofit with its client,
      // logging interceptor and authorization repository, and Gson.
      this.provideFiltersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FiltersRepository>(singletonCImpl, 0));
      this.providesOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideRetrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      // The authenticator, id 12, sits between the ApiModule chain (ids 13 and 14) and the clients
      // that use it (ids 11 and 23).
      this.provideAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<EnlightAuthenticator>(singletonCImpl, 12));
      this.providesOkHttpClientProvider3 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideRetrofitProvider3 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.providesOkHttpClientProvider4 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 16));
      this.provideRetrofitProvider4 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 15));
      this.provideBearingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BearingRepository>(singletonCImpl, 9));
      this.provideInstructionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstructionsRepository>(singletonCImpl, 17));
      // Json, id 20, exists only for the mounting Retrofit instance, id 19, set up on the next
      // line.
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 20));
      this.provideRetrofitProvider5 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.provideMountingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MountingRepository>(singletonCImpl, 18));
      this.providesOkHttpClientProvider5 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.provideRetrofitProvider6 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 22));
      this.providesOkHttpClientProvider6 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 25));
      this.provideRetrofitProvider7 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 24));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 21));
      this.provideOnboardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingRepository>(singletonCImpl, 26));
      this.provideRegisterServiceProvider = DoubleCheck.provider(new SwitchingProvider<RegisterService>(singletonCImpl, 28));
      this.provideRegisterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegisterRepository>(singletonCImpl, 27));
      this.provideMarketingServiceProvider = DoubleCheck.provider(new SwitchingProvider<MarketingService>(singletonCImpl, 30));
      this.provideMarketingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MarketingRepository>(singletonCImpl, 29));
      this.provideAssetsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssetsRepository>(singletonCImpl, 31));
      this.provideRecentBearingsStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecentBearingsRepository>(singletonCImpl, 32));
      this.provideDimensionsStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DimensionsStoreRepository>(singletonCImpl, 33));
      this.provideMeasurementInputRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeasurementInputRepository>(singletonCImpl, 34));
      // DataStoreRepository, id 35, depends on UserRepository, so asking for it first also builds
      // the three Retrofit stacks that userService needs.
      this.provideDataStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreRepository>(singletonCImpl, 35));
    }

    /**
     * The application class has no injected members, so there is nothing to set here.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns a new empty immutable set on each call; no element is bound into this set in this
     * graph.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this root, so each retained-activity scope gets its
     * own ActivityRetainedCImpl.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * As with the retained builder, a new ServiceCBuilder per call; the service component adds
     * nothing beyond a link back to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves all 36 root bindings, chosen by id, rather than one class per
     * binding. It holds no result itself; memoizing is left to the DoubleCheck wrapper set up in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction and matched against the case labels in get(); ids outside 0 to 35
       * reach the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case asks other providers or helper methods for its inputs, so a single get() can
        // recurse through several cases. Because those providers are memoized, a shared input like
        // Gson (case 8) or the logging interceptor (case 6) is built once however many cases need
        // it.
        switch (id) {
          case 0: // com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepository 
          // Case 0 is reached through provideFiltersRepositoryProvider and gets its service from
          // filtersService(), which itself pulls cases 1 and 4.
          return (T) InstructionsModule_ProvideFiltersRepositoryFactory.provideFiltersRepository(singletonCImpl.instructionsModule, singletonCImpl.filtersService());

          case 1: // com.soltador.bearingassist.backend.unit.UnitStorage 
          // Needs both the preferences store (case 2) and the unit locale (case 3); the values are
          // read through their memoized providers, so all UnitStorage consumers see the same
          // preferences object.
          return (T) UnitModule_ProvideUnitStorageFactory.provideUnitStorage(singletonCImpl.unitModule, singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideUnitLocaleProvider.get());

          case 2: // android.content.SharedPreferences 
          // The application context is read from the module on each call; only the resulting
          // SharedPreferences is cached, by the DoubleCheck around this provider.
          return (T) DataStorageModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.dataStorageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.soltador.bearingassist.util.UnitLocale 
          return (T) UnitModule_ProvideUnitLocaleFactory.provideUnitLocale(singletonCImpl.unitModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // retrofit2.Retrofit 
          // Instructions Retrofit instance; its two inputs are the instructions client (case 5)
          // and the shared Gson (case 8).
          return (T) InstructionsModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.instructionsModule, singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.providesGsonProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // The instructions client gets the logging interceptor and the authorization repository
          // but not the authenticator.
          return (T) InstructionsModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.instructionsModule, singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthorizationRepositoryProvider.get());

          case 6: // okhttp3.logging.HttpLoggingInterceptor 
          // One logging interceptor shared by all six clients (cases 5, 11, 14, 16, 23, 25).
          return (T) ApiModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(singletonCImpl.apiModule);

          case 7: // com.soltador.bearingassist.backend.authorization.AuthorizationRepository 
          // Takes only the module, with no other bindings as inputs; the result is shared by
          // several clients, the authenticator, UserRepository, MainViewModel and several
          // fragments.
          return (T) ApiModule_ProvideAuthorizationRepositoryFactory.provideAuthorizationRepository(singletonCImpl.apiModule);

          case 8: // com.google.gson.Gson 
          return (T) ApiModule_ProvidesGsonFactory.providesGson(singletonCImpl.apiModule);

          case 9: // com.soltador.bearingassist.backend.bearing.BearingRepository 
          // The bearing repository's service reaches two Retrofit stacks, bearing and description,
          // so the first BearingsFragment or BearingsViewModel request builds both.
          return (T) BearingModule_ProvideBearingRepositoryFactory.provideBearingRepository(singletonCImpl.bearingModule, singletonCImpl.bearingService());

          case 10: // retrofit2.Retrofit 
          // Bearing Retrofit instance on the bearing client (case 11) with the shared Gson.
          return (T) BearingModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.bearingModule, singletonCImpl.providesOkHttpClientProvider3.get(), singletonCImpl.providesGsonProvider.get());

          case 11: // okhttp3.OkHttpClient 
          // The bearing client is the first in this switch to take the authenticator, so building
          // it pulls in case 12 and through it cases 13 and 14.
          return (T) BearingModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.bearingModule, singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthorizationRepositoryProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 12: // com.soltador.bearingassist.backend.EnlightAuthenticator 
          // Depends on the ApiModule interface, whose client (case 14) has no authenticator; if
          // that client were switched to one that uses this authenticator, the two get calls would
          // recurse into each other.
          return (T) ApiModule_ProvideAuthenticatorFactory.provideAuthenticator(singletonCImpl.apiModule, singletonCImpl.provideAuthorizationRepositoryProvider.get(), singletonCImpl.namedApiInterface2());

          case 13: // retrofit2.Retrofit 
          // ApiModule Retrofit instance; it shares Gson with the other Retrofit instances but has
          // its own client.
          return (T) ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.apiModule, singletonCImpl.providesOkHttpClientProvider2.get(), singletonCImpl.providesGsonProvider.get());

          case 14: // okhttp3.OkHttpClient 
          // The plainest client: logging interceptor only, with no authorization repository and no
          // authenticator.
          return (T) ApiModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.apiModule, singletonCImpl.providesHttpLoggingInterceptorProvider.get());

          case 15: // retrofit2.Retrofit 
          // Description Retrofit instance, built from client 16 and the shared Gson.
          return (T) DescriptionModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.descriptionModule, singletonCImpl.providesOkHttpClientProvider4.get(), singletonCImpl.providesGsonProvider.get());

          case 16: // okhttp3.OkHttpClient 
          // Same inputs as the instructions client in case 5 but built by the DescriptionModule
          // factory, so the two clients are separate singletons.
          return (T) DescriptionModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.descriptionModule, singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthorizationRepositoryProvider.get());

          case 17: // com.soltador.bearingassist.backend.instructions.InstructionsRepository 
          return (T) InstructionsModule_ProvideInstructionsRepositoryFactory.provideInstructionsRepository(singletonCImpl.instructionsModule, singletonCImpl.instructionsService());

          case 18: // com.soltador.bearingassist.backend.mounting.MountingRepository 
          // Uses the mounting API interface, which in turn needs the mounting Retrofit instance,
          // case 19.
          return (T) MountingModule_ProvideMountingRepositoryFactory.provideMountingRepository(singletonCImpl.mountingModule, singletonCImpl.namedApiInterface4());

          case 19: // retrofit2.Retrofit 
          // Reuses the bearing client from case 11 instead of a mounting client of its own, and
          // converts with Json from case 20 rather than Gson.
          return (T) MountingModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.mountingModule, singletonCImpl.providesOkHttpClientProvider3.get(), singletonCImpl.provideJsonProvider.get());

          case 20: // kotlinx.serialization.json.Json 
          // Built from the module alone and cached; only case 19 reads it.
          return (T) MountingModule_ProvideJsonFactory.provideJson(singletonCImpl.mountingModule);

          case 21: // com.soltador.bearingassist.backend.user.UserRepository 
          // Combines the user service, which reaches three Retrofit stacks, with the shared
          // authorization repository. Many view models and fragments read this one instance.
          return (T) UserModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.userModule, singletonCImpl.userService(), singletonCImpl.provideAuthorizationRepositoryProvider.get());

          case 22: // retrofit2.Retrofit 
          // EnlightModule Retrofit instance on client 23 and the shared Gson.
          return (T) EnlightModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.enlightModule, singletonCImpl.providesOkHttpClientProvider5.get(), singletonCImpl.providesGsonProvider.get());

          case 23: // okhttp3.OkHttpClient 
          // Like the bearing client, this one takes the authenticator as well as logging and the
          // authorization repository.
          return (T) EnlightModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.enlightModule, singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthorizationRepositoryProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 24: // retrofit2.Retrofit 
          // User Retrofit instance, backed by client 25 and Gson; its API interface serves both
          // userService and the register service.
          return (T) UserModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.userModule, singletonCImpl.providesOkHttpClientProvider6.get(), singletonCImpl.providesGsonProvider.get());

          case 25: // okhttp3.OkHttpClient 
          // User client with logging and the authorization repository only, no authenticator.
          return (T) UserModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.userModule, singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideAuthorizationRepositoryProvider.get());

          case 26: // com.soltador.bearingassist.backend.onboarding.OnboardingRepository 
          // Takes only ApiModule; shared by the login options and splash fragments.
          return (T) ApiModule_ProvideOnboardingRepositoryFactory.provideOnboardingRepository(singletonCImpl.apiModule);

          case 27: // com.soltador.bearingassist.backend.register.RegisterRepository 
          // Unlike most repositories here, its service comes from a memoized provider (case 28),
          // so the register service itself is a singleton too.
          return (T) UserModule_ProvideRegisterRepositoryFactory.provideRegisterRepository(singletonCImpl.userModule, singletonCImpl.provideRegisterServiceProvider.get());

          case 28: // com.soltador.bearingassist.backend.register.RegisterService 
          // The register service sits on the user API interface.
          return (T) UserModule_ProvideRegisterServiceFactory.provideRegisterService(singletonCImpl.userModule, singletonCImpl.namedApiInterface5());

          case 29: // com.soltador.bearingassist.backend.marketing.MarketingRepository 
          // The marketing repository's service, like the register one, comes through a memoized
          // provider (case 30).
          return (T) UserModule_ProvideMarketingRepositoryFactory.provideMarketingRepository(singletonCImpl.userModule, singletonCImpl.provideMarketingServiceProvider.get());

          case 30: // com.soltador.bearingassist.backend.marketing.MarketingService 
          // Marketing goes through the bearing API interface, not the user one, so it shares the
          // bearing client and its authenticator.
          return (T) UserModule_ProvideMarketingServiceFactory.provideMarketingService(singletonCImpl.userModule, singletonCImpl.namedApiInterface());

          case 31: // com.soltador.bearingassist.backend.assets.AssetsRepository 
          // Wraps the assets service built on the bearing API interface; shared by the two assets
          // view models.
          return (T) BearingModule_ProvideAssetsRepositoryFactory.provideAssetsRepository(singletonCImpl.bearingModule, singletonCImpl.assetsService());

          case 32: // com.soltador.bearingassist.repository.RecentBearingsRepository 
          // Needs only the application context, so it makes no network objects.
          return (T) RecentBearingsStorageModule_ProvideRecentBearingsStoreRepositoryFactory.provideRecentBearingsStoreRepository(singletonCImpl.recentBearingsStorageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // com.soltador.bearingassist.repository.DimensionsStoreRepository 
          // Also context only; read by BearingsViewModel.
          return (T) DimensionsStoreModule_ProvideDimensionsStoreRepositoryFactory.provideDimensionsStoreRepository(singletonCImpl.dimensionsStoreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // com.soltador.bearingassist.backend.measurement.MeasurementInputRepository 
          // Takes the measurement service and the shared UnitStorage; three measurement view
          // models read this one instance.
          return (T) BearingModule_ProvideMeasurementInputRepositoryFactory.provideMeasurementInputRepository(singletonCImpl.bearingModule, singletonCImpl.measurementInputService(), singletonCImpl.provideUnitStorageProvider.get());

          case 35: // com.soltador.bearingassist.repository.DataStoreRepository 
          // The only case that needs UserRepository besides the view models and fragments, so it
          // is also the deepest chain in this switch.
          return (T) DataStorageModule_ProvideDataStoreRepositoryFactory.provideDataStoreRepository(singletonCImpl.dataStorageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserRepositoryProvider.get());

          // Reached only if an id outside 0 to 35 was passed; the id is put in the error to show
          // which one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lasts across activity recreation. It holds a single binding, the retained
   * lifecycle, and creates ActivityCImpl children that share this object.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized with DoubleCheck, so every activity created under this retained component gets the
     * same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder is a required build input; setup here only creates the lifecycle provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder per call; each built ActivityCImpl keeps references to both this
      // object and the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The lifecycle is created on the first call and returned unchanged afterwards.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the root provider, with one binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 reaches the default branch and throws.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It holds two assisted view model factories, exposes the set of view
   * model keys for the default factory, and builds the fragment, view and view model child
   * components.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Both factory providers are wrapped in SingleCheck, which caches the first result without
     * locking; under concurrent first calls more than one factory could be made, but each behaves
     * the same since the factories hold no state of their own.
     */
    private Provider<DisMountingViewModel.Factory> factoryProvider;

    private Provider<ImagePreviewViewModel.Factory> factoryProvider2;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Ids 0 and 1 match the two cases of this component's SwitchingProvider.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<DisMountingViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<ImagePreviewViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
    }

    /**
     * Activities have no injected fields in this graph, so all the activity inject methods below
     * do nothing; their objects come through view models and fragments instead.
     */
    @Override
    public void injectAcceptInviteActivity(AcceptInviteActivity acceptInviteActivity) {
    }

    @Override
    public void injectBearingDetailsActivity(BearingDetailsActivity bearingDetailsActivity) {
    }

    @Override
    public void injectCalculationsActivity(CalculationsActivity calculationsActivity) {
    }

    @Override
    public void injectCreateTeamActivity(CreateTeamActivity createTeamActivity) {
    }

    @Override
    public void injectInviteActivity(InviteActivity inviteActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLoginOptionsActivity(LoginOptionsActivity loginOptionsActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectManageTeamsActivity(ManageTeamsActivity manageTeamsActivity) {
    }

    @Override
    public void injectMoreActivity(MoreActivity moreActivity) {
    }

    @Override
    public void injectNewMountingActivity(NewMountingActivity newMountingActivity) {
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity) {
    }

    @Override
    public void injectScanActivity(ScanActivity scanActivity) {
    }

    @Override
    public void injectSearchBearingActivity(SearchBearingActivity searchBearingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectUnitActivity(UnitActivity unitActivity) {
    }

    @Override
    public void injectUpdatePasswordActivity(UpdatePasswordActivity updatePasswordActivity) {
    }

    @Override
    public void injectValidateEmailActivity(ValidateEmailActivity validateEmailActivity) {
    }

    /**
     * Returns a new builder on each call, bound to the root and this retained component but not to
     * the activity itself.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached factory; each create() call on it still builds a new
     * DisMountingViewModel.
     */
    @Override
    public DisMountingViewModel.Factory disMountingViewFactory() {
      return factoryProvider.get();
    }

    /**
     * Same caching as above: one factory per activity component, one new ImagePreviewViewModel per
     * create() call.
     */
    @Override
    public ImagePreviewViewModel.Factory imagePreviewFactory() {
      return factoryProvider2.get();
    }

    /**
     * Each fragment gets its own FragmentCImpl through a new builder that carries this activity's
     * references.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builder for views attached directly to the activity; DimensionInputItem is injected through
     * it.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Lists the same 18 view models that ViewModelCImpl.getHiltViewModelMap holds, so adding a
     * view model means updating both. The two assisted view models are not in this set; they are
     * made through the factories above.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // A new immutable set is built on every call; getHiltInternalFactoryFactory and every
      // fragment's call end up here.
      return ImmutableSet.<String>of(AssetCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssetsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthenticationCTAViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BearingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BearingPositionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BearingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HousingCylindricalMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HousingCylindricalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeasureTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewMountingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScannerBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShaftBlueCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShaftMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamsListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Pairs the key set with a fresh ViewModelCBuilder, so each view model scope is built from
     * this activity's root and retained components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Calls getViewModelKeys again instead of caching, so each call pays for building the set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Id-switch provider for the activity scope, holding references to all three enclosing
     * components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel.Factory 
          // The factory is an anonymous class that reads singletons at create() time, not when the
          // factory is made, so each view model gets whatever the root providers return then.
          return (T) new DisMountingViewModel.Factory() {
            @Override
            public DisMountingViewModel create(String language, DisMountingType disMountingType) {
              // Caller-supplied values (language and dismounting type) are combined with the
              // application, filters, bearing, instructions and unit storage singletons; the first
              // create() call can therefore build the filters, bearing and instructions network
              // chains.
              return new DisMountingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideFiltersRepositoryProvider.get(), singletonCImpl.provideBearingRepositoryProvider.get(), singletonCImpl.provideInstructionsRepositoryProvider.get(), singletonCImpl.provideUnitStorageProvider.get(), language, disMountingType);
            }
          }
          ;

          case 1: // com.soltador.bearingassist.ui.new_mounting.image_preview.ImagePreviewViewModel.Factory 
          // Same pattern as case 0: a stateless anonymous factory that builds a new view model
          // each time.
          return (T) new ImagePreviewViewModel.Factory() {
            @Override
            public ImagePreviewViewModel create(ImageModel imageModel, boolean shouldFetch) {
              // The image model and fetch flag come from the caller; only the mounting repository
              // is taken from the root.
              return new ImagePreviewViewModel(singletonCImpl.provideMountingRepositoryProvider.get(), imageModel, shouldFetch);
            }
          }
          ;

          // Only ids 0 and 1 are valid here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for views attached to an activity; its only task is injecting DimensionInputItem.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The view itself is a required build input but nothing here keeps it.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to the private helper, which sets the UnitStorage member.
     */
    @Override
    public void injectDimensionInputItem(DimensionInputItem dimensionInputItem) {
      injectDimensionInputItem2(dimensionInputItem);
    }

    /**
     * Returns the instance for chaining; the annotation lets callers like the method above drop
     * the result without a warning.
     */
    @CanIgnoreReturnValue
    private DimensionInputItem injectDimensionInputItem2(DimensionInputItem instance) {
      // Every DimensionInputItem gets the one root UnitStorage, so a unit change saved through it
      // is seen by all fragments and view models that read UnitStorage.
      DimensionInputItem_MembersInjector.injectUnitStorage(instance, singletonCImpl.provideUnitStorageProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment component. Each public inject method hands off to a private helper that sets the
   * fragment's members from root singletons; nothing here is scoped to the fragment.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method below only calls its matching private helper; the helpers hold the
     * member list for that fragment.
     */
    @Override
    public void injectBearingsFragment(BearingsFragment bearingsFragment) {
      injectBearingsFragment2(bearingsFragment);
    }

    @Override
    public void injectBearingFilterDialog(BearingFilterDialog bearingFilterDialog) {
      injectBearingFilterDialog2(bearingFilterDialog);
    }

    @Override
    public void injectBearingDetailsFragment(BearingDetailsFragment bearingDetailsFragment) {
      injectBearingDetailsFragment2(bearingDetailsFragment);
    }

    @Override
    public void injectCalculationsFragment(CalculationsFragment calculationsFragment) {
      injectCalculationsFragment2(calculationsFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectLoginOptionsFragment(LoginOptionsFragment loginOptionsFragment) {
      injectLoginOptionsFragment2(loginOptionsFragment);
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
      injectOnboardingFragment2(onboardingFragment);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment2(resetPasswordFragment);
    }

    @Override
    public void injectUpdatePasswordFragment(UpdatePasswordFragment updatePasswordFragment) {
      injectUpdatePasswordFragment2(updatePasswordFragment);
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
      injectRegisterFragment2(registerFragment);
    }

    @Override
    public void injectScanFragment(ScanFragment scanFragment) {
      injectScanFragment2(scanFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectAcceptInviteFragment(AcceptInviteFragment acceptInviteFragment) {
      injectAcceptInviteFragment2(acceptInviteFragment);
    }

    @Override
    public void injectCreateTeamFragment(CreateTeamFragment createTeamFragment) {
      injectCreateTeamFragment2(createTeamFragment);
    }

    @Override
    public void injectInviteFragment(InviteFragment inviteFragment) {
      injectInviteFragment2(inviteFragment);
    }

    @Override
    public void injectUnitFragment(UnitFragment unitFragment) {
      injectUnitFragment2(unitFragment);
    }

    @Override
    public void injectValidateEmailFragment(ValidateEmailFragment validateEmailFragment) {
      injectValidateEmailFragment2(validateEmailFragment);
    }

    /**
     * Delegates to the enclosing activity, so fragments use the activity's view model key set and
     * a new view model builder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Views inside fragments go through this builder, which carries the fragment reference as
     * well.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The bearings fragment needs three singletons; the first call may build the bearing network
     * chain and, through UserRepository, the user chain too.
     */
    @CanIgnoreReturnValue
    private BearingsFragment injectBearingsFragment2(BearingsFragment instance) {
      // Each member injector call sets one field on the fragment; the order among them is not used
      // by anything shown here.
      BearingsFragment_MembersInjector.injectBearingRepository(instance, singletonCImpl.provideBearingRepositoryProvider.get());
      BearingsFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      BearingsFragment_MembersInjector.injectUnitStorage(instance, singletonCImpl.provideUnitStorageProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BearingFilterDialog injectBearingFilterDialog2(BearingFilterDialog instance) {
      BearingFilterDialog_MembersInjector.injectBearingRepository(instance, singletonCImpl.provideBearingRepositoryProvider.get());
      BearingFilterDialog_MembersInjector.injectUnitStorage(instance, singletonCImpl.provideUnitStorageProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BearingDetailsFragment injectBearingDetailsFragment2(BearingDetailsFragment instance) {
      BearingDetailsFragment_MembersInjector.injectBearingRepository(instance, singletonCImpl.provideBearingRepositoryProvider.get());
      BearingDetailsFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      BearingDetailsFragment_MembersInjector.injectUnitStorage(instance, singletonCImpl.provideUnitStorageProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CalculationsFragment injectCalculationsFragment2(CalculationsFragment instance) {
      CalculationsFragment_MembersInjector.injectUnitStorage(instance, singletonCImpl.provideUnitStorageProvider.get());
      return instance;
    }

    /**
     * Login gets both the authorization and the user repositories, the same instances that
     * MainViewModel and the splash fragment use.
     */
    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectAuthRepository(instance, singletonCImpl.provideAuthorizationRepositoryProvider.get());
      LoginFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginOptionsFragment injectLoginOptionsFragment2(LoginOptionsFragment instance) {
      LoginOptionsFragment_MembersInjector.injectOnboardingRepository(instance, singletonCImpl.provideOnboardingRepositoryProvider.get());
      return instance;
    }

    /**
     * The only fragment that receives SharedPreferences directly; it is the same object
     * UnitStorage was built with.
     */
    @CanIgnoreReturnValue
    private MoreFragment injectMoreFragment2(MoreFragment instance) {
      MoreFragment_MembersInjector.injectAuthRepository(instance, singletonCImpl.provideAuthorizationRepositoryProvider.get());
      MoreFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      // Same preferences instance as case 2 of the root provider, so writes here are visible
      // through UnitStorage.
      MoreFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnboardingFragment injectOnboardingFragment2(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectAuthRepository(instance, singletonCImpl.provideAuthorizationRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetPasswordFragment injectResetPasswordFragment2(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdatePasswordFragment injectUpdatePasswordFragment2(UpdatePasswordFragment instance) {
      UpdatePasswordFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Both repositories come from memoized providers whose services are also memoized (cases 28
     * and 30).
     */
    @CanIgnoreReturnValue
    private RegisterFragment injectRegisterFragment2(RegisterFragment instance) {
      RegisterFragment_MembersInjector.injectRegisterRepository(instance, singletonCImpl.provideRegisterRepositoryProvider.get());
      RegisterFragment_MembersInjector.injectMarketingRepository(instance, singletonCImpl.provideMarketingRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanFragment injectScanFragment2(ScanFragment instance) {
      ScanFragment_MembersInjector.injectBearingRepository(instance, singletonCImpl.provideBearingRepositoryProvider.get());
      return instance;
    }

    /**
     * Splash reads three repositories; with UserRepository among them, opening the splash screen
     * can build three Retrofit stacks on first use.
     */
    @CanIgnoreReturnValue
    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectOnboardingRepository(instance, singletonCImpl.provideOnboardingRepositoryProvider.get());
      SplashFragment_MembersInjector.injectAuthRepository(instance, singletonCImpl.provideAuthorizationRepositoryProvider.get());
      SplashFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AcceptInviteFragment injectAcceptInviteFragment2(AcceptInviteFragment instance) {
      AcceptInviteFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateTeamFragment injectCreateTeamFragment2(CreateTeamFragment instance) {
      CreateTeamFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      CreateTeamFragment_MembersInjector.injectAuthRepository(instance, singletonCImpl.provideAuthorizationRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InviteFragment injectInviteFragment2(InviteFragment instance) {
      InviteFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnitFragment injectUnitFragment2(UnitFragment instance) {
      UnitFragment_MembersInjector.injectUnitStorage(instance, singletonCImpl.provideUnitStorageProvider.get());
      return instance;
    }

    /**
     * Shares the register repository instance with RegisterFragment.
     */
    @CanIgnoreReturnValue
    private ValidateEmailFragment injectValidateEmailFragment2(ValidateEmailFragment instance) {
      ValidateEmailFragment_MembersInjector.injectRegisterRepository(instance, singletonCImpl.provideRegisterRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Component for views inside fragments; no members are injected through it, it only keeps the
   * parent references.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builds a retained component; the SavedStateHandleHolder must be set before build().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with NullPointerException, before build() is reached.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one FragmentCImpl per fragment, carrying the root, retained and activity references
   * fixed at construction.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // The fragment must be set first; build() throws IllegalStateException otherwise.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for activity-level view components; the view is a required input.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Same requirement rule as the other builders: an unset view fails with
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewCBuilder but also carries the fragment component reference.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // The view must be set, even though the built component injects nothing.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds one ActivityCImpl per activity under a given retained component.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // An unset activity fails here with IllegalStateException; a null one was already rejected
      // by the setter.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-view-model component. It keeps the SavedStateHandle for the view models that need it and
   * maps each of 18 view model class names to a provider that builds a new instance on every call.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept because five view models take it as a constructor argument: BearingPosition,
     * HousingCylindricalMeasurements, HousingCylindrical, PdfViewer and ShaftMeasurements.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AssetCreationViewModel> assetCreationViewModelProvider;

    private Provider<AssetsViewModel> assetsViewModelProvider;

    private Provider<AuthenticationCTAViewModel> authenticationCTAViewModelProvider;

    private Provider<BearingDetailsViewModel> bearingDetailsViewModelProvider;

    private Provider<BearingPositionViewModel> bearingPositionViewModelProvider;

    private Provider<BearingsViewModel> bearingsViewModelProvider;

    private Provider<HousingCylindricalMeasurementsViewModel> housingCylindricalMeasurementsViewModelProvider;

    private Provider<HousingCylindricalViewModel> housingCylindricalViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MeasureTypeSelectViewModel> measureTypeSelectViewModelProvider;

    private Provider<NewMountingViewModel> newMountingViewModelProvider;

    private Provider<PdfViewerViewModel> pdfViewerViewModelProvider;

    private Provider<ReportsViewModel> reportsViewModelProvider;

    private Provider<ScannerBottomSheetViewModel> scannerBottomSheetViewModelProvider;

    private Provider<ShaftBlueCheckViewModel> shaftBlueCheckViewModelProvider;

    private Provider<ShaftMeasurementsViewModel> shaftMeasurementsViewModelProvider;

    private Provider<TeamDetailsViewModel> teamDetailsViewModelProvider;

    private Provider<TeamsListViewModel> teamsListViewModelProvider;

    /**
     * Both the handle and the lifecycle are required inputs; only the handle is stored.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unlike the root and activity components, these providers are not wrapped in DoubleCheck or
     * SingleCheck, so each get() constructs a new view model; caching of view models is left to
     * the caller that asks for them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.assetCreationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.assetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authenticationCTAViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bearingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bearingPositionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bearingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.housingCylindricalMeasurementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.housingCylindricalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.measureTypeSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.newMountingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.pdfViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.reportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.scannerBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.shaftBlueCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.shaftMeasurementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.teamDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.teamsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    /**
     * Keys are the full class names of the view models, each tied to its provider; the raw
     * Provider cast is needed because the map is typed for the ViewModel base type. The 18 entries
     * match the classes listed in ActivityCImpl.getViewModelKeys.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The map is rebuilt on each call with an expected size of 18, one per provider field.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18).put("com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel", ((Provider) assetCreationViewModelProvider)).put("com.soltador.bearingassist.ui.assets.AssetsViewModel", ((Provider) assetsViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTAViewModel", ((Provider) authenticationCTAViewModelProvider)).put("com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel", ((Provider) bearingDetailsViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionViewModel", ((Provider) bearingPositionViewModelProvider)).put("com.soltador.bearingassist.ui.bearings.BearingsViewModel", ((Provider) bearingsViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel", ((Provider) housingCylindricalMeasurementsViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel", ((Provider) housingCylindricalViewModelProvider)).put("com.soltador.bearingassist.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.measure.MeasureTypeSelectViewModel", ((Provider) measureTypeSelectViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel", ((Provider) newMountingViewModelProvider)).put("com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel", ((Provider) pdfViewerViewModelProvider)).put("com.soltador.bearingassist.ui.reports.ReportsViewModel", ((Provider) reportsViewModelProvider)).put("com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel", ((Provider) scannerBottomSheetViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel", ((Provider) shaftBlueCheckViewModelProvider)).put("com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel", ((Provider) shaftMeasurementsViewModelProvider)).put("com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel", ((Provider) teamDetailsViewModelProvider)).put("com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel", ((Provider) teamsListViewModelProvider)).build();
    }

    /**
     * Returns an empty immutable map; the two assisted view models are served through
     * ActivityCImpl's factories instead.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Id-switch provider for view models; it reads singletons from the root and the handle from
     * this component at get() time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 17 follow the field order in initialize and the order of entries in the map
        // above.
        switch (id) {
          case 0: // com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel 
          // Asset creation needs both the user and assets repositories plus the preferences and
          // application; the first request can build the user and bearing network chains.
          return (T) new AssetCreationViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideAssetsRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.soltador.bearingassist.ui.assets.AssetsViewModel 
          return (T) new AssetsViewModel(singletonCImpl.provideAssetsRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 2: // com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTAViewModel 
          return (T) new AuthenticationCTAViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 3: // com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel 
          return (T) new BearingDetailsViewModel(singletonCImpl.provideBearingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 4: // com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionViewModel 
          // Needs only the saved state, so building it touches no singletons.
          return (T) new BearingPositionViewModel(viewModelCImpl.savedStateHandle);

          case 5: // com.soltador.bearingassist.ui.bearings.BearingsViewModel 
          // Pulls five singletons; the recent bearings and dimensions repositories need only the
          // context, while the bearing and user repositories can bring up three network stacks.
          return (T) new BearingsViewModel(singletonCImpl.provideBearingRepositoryProvider.get(), singletonCImpl.provideRecentBearingsStoreRepositoryProvider.get(), singletonCImpl.provideUnitStorageProvider.get(), singletonCImpl.provideDimensionsStoreRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 6: // com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel 
          // Cases 6, 7 and 15 share the same measurement repository and UnitStorage but each view
          // model also gets the SavedStateHandle of its own component.
          return (T) new HousingCylindricalMeasurementsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideMeasurementInputRepositoryProvider.get(), singletonCImpl.provideUnitStorageProvider.get());

          case 7: // com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel 
          return (T) new HousingCylindricalViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideMeasurementInputRepositoryProvider.get(), singletonCImpl.provideUnitStorageProvider.get());

          case 8: // com.soltador.bearingassist.ui.main.MainViewModel 
          // Reading DataStoreRepository first resolves UserRepository inside case 35, so the later
          // UserRepository argument is already cached and the same instance is passed twice in
          // effect.
          return (T) new MainViewModel(singletonCImpl.provideDataStoreRepositoryProvider.get(), singletonCImpl.provideAuthorizationRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 9: // com.soltador.bearingassist.ui.new_mounting.measure.MeasureTypeSelectViewModel 
          // Takes no dependencies at all.
          return (T) new MeasureTypeSelectViewModel();

          case 10: // com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel 
          // The widest constructor here, with seven arguments drawing on the user, bearing,
          // mounting, data store and unit bindings as well as preferences and the application.
          return (T) new NewMountingViewModel(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideBearingRepositoryProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideMountingRepositoryProvider.get(), singletonCImpl.provideDataStoreRepositoryProvider.get(), singletonCImpl.provideUnitStorageProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 11: // com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel 
          // Gets the handle and the mounting repository, whose first build sets up the mounting
          // Retrofit on the bearing client.
          return (T) new PdfViewerViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideMountingRepositoryProvider.get());

          case 12: // com.soltador.bearingassist.ui.reports.ReportsViewModel 
          return (T) new ReportsViewModel(singletonCImpl.provideMountingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 13: // com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel 
          return (T) new ScannerBottomSheetViewModel(singletonCImpl.provideBearingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 14: // com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel 
          return (T) new ShaftBlueCheckViewModel(singletonCImpl.provideUnitStorageProvider.get());

          case 15: // com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel 
          // Argument order differs from cases 6 and 7: UnitStorage comes before the measurement
          // repository here.
          return (T) new ShaftMeasurementsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideUnitStorageProvider.get(), singletonCImpl.provideMeasurementInputRepositoryProvider.get());

          case 16: // com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel 
          return (T) new TeamDetailsViewModel(singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 17: // com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel 
          // Needs only the user repository.
          return (T) new TeamsListViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          // Only ids 0 to 17 are valid; anything else throws with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one ViewModelCImpl; both the SavedStateHandle and the ViewModelLifecycle must be set
   * first.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Two requirement checks run in order, so a builder missing both inputs reports the
     * SavedStateHandle first.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-service component; it only keeps the root reference and injects nothing.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Builder for the service component; the service must be set before build().
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if no service was given; a null one was already rejected by
      // the setter.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }
}
