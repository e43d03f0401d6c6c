/*
 * Defines the Dagger component tree that Hilt uses to inject the app's Android classes and
 * ViewModels, with the @Singleton SingletonC component at the root. A parent attaches each child
 * by installing a @Module whose subcomponents attribute names that child. A @Binds method in the
 * same module maps Hilt's generic builder type to the child's own Builder. SingletonC parents
 * ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Hilt's component managers
 * reach each child builder through entry-point interfaces the parent implements, so a child can be
 * built only after its parent exists.
 */
package com.soltador.bearingassist;

import com.soltador.bearingassist.di.ApiModule;
import com.soltador.bearingassist.di.BearingModule;
import com.soltador.bearingassist.di.DataStorageModule;
import com.soltador.bearingassist.di.DescriptionModule;
import com.soltador.bearingassist.di.DimensionsStoreModule;
import com.soltador.bearingassist.di.EnlightModule;
import com.soltador.bearingassist.di.InstructionsModule;
import com.soltador.bearingassist.di.MountingModule;
import com.soltador.bearingassist.di.RecentBearingsStorageModule;
import com.soltador.bearingassist.di.UnitModule;
import com.soltador.bearingassist.di.UserModule;
import com.soltador.bearingassist.scene.bearing.BearingsFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.bearing.SearchBearingActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.bearing.filter.BearingFilterDialog_GeneratedInjector;
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.calculations.CalculationsActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.calculations.CalculationsFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.login.LoginActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.login.LoginFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.login_options.LoginOptionsActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.login_options.LoginOptionsFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.more.MoreActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.more.MoreFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.onboarding.OnboardingActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.onboarding.OnboardingFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.password.reset.ResetPasswordActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.password.reset.ResetPasswordFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.password.update.UpdatePasswordActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.password.update.UpdatePasswordFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.register.RegisterActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.register.RegisterFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.scan.ScanActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.scan.ScanFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.splash.SplashActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.splash.SplashFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.team.accept_invite.AcceptInviteFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.team.create.CreateTeamFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.team.invite.InviteActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.team.invite.InviteFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.unit.UnitActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.unit.UnitFragment_GeneratedInjector;
import com.soltador.bearingassist.scene.validate_email.ValidateEmailActivity_GeneratedInjector;
import com.soltador.bearingassist.scene.validate_email.ValidateEmailFragment_GeneratedInjector;
import com.soltador.bearingassist.ui.assets.AssetsViewModel_HiltModules;
import com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel_HiltModules;
import com.soltador.bearingassist.ui.bearings.BearingsViewModel_HiltModules;
import com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel_HiltModules;
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel_HiltModules;
import com.soltador.bearingassist.ui.main.MainActivity;
import com.soltador.bearingassist.ui.main.MainActivity_GeneratedInjector;
import com.soltador.bearingassist.ui.main.MainViewModel_HiltModules;
import com.soltador.bearingassist.ui.manage_teams.ManageTeamsActivity_GeneratedInjector;
import com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel_HiltModules;
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.NewMountingActivity_GeneratedInjector;
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTAViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.measure.MeasureTypeSelectViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel_HiltModules;
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel_HiltModules;
import com.soltador.bearingassist.ui.reports.ReportsViewModel_HiltModules;
import com.soltador.bearingassist.ui.shared.temp.PdfViewerActivity_GeneratedInjector;
import com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel_HiltModules;
import com.soltador.bearingassist.widget.DimensionInputItem_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The modules below refer to their subcomponents by qualified names such as
 * App_HiltComponents.FragmentC, so renaming or moving a nested type means updating those
 * references as well.
 */
public final class App_HiltComponents {
  /**
   * The constructor is private so this holder is never instantiated; it only groups the static
   * nested types.
   */
  private App_HiltComponents() {}

  /**
   * FragmentC installs this module, which makes ViewWithFragmentC a child of the fragment
   * component, so its bindings include everything visible to FragmentC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Hilt's view component manager asks for the generic ViewWithFragmentComponentBuilder and
     * receives this subcomponent's builder through this binding; without it, FragmentC's builder
     * entry point would have nothing to return.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views tied to a fragment context; it implements no injector interfaces, so it
   * only offers the bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The body is empty because Dagger implements the inherited Hilt builder methods, and
     * ViewWithFragmentCBuilderModule exposes that implementation under the Hilt type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ActivityC installs this module, so each fragment component is a child of its hosting
   * activity's component and can use activity-level bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * This binding exposes the fragment builder as FragmentComponentBuilder, which
     * FragmentComponentManager obtains through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Per-fragment component; each *_GeneratedInjector interface contributes the inject method for
   * one fragment or dialog, so a class missing from this list cannot be member-injected here.
   * FragmentEntryPoint lets a fragment's default ViewModel factory be wrapped by the Hilt factory.
   * ViewWithFragmentComponentBuilderEntryPoint hands out the builder provided by
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BearingsFragment_GeneratedInjector,
      BearingFilterDialog_GeneratedInjector,
      BearingDetailsFragment_GeneratedInjector,
      CalculationsFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LoginOptionsFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      UpdatePasswordFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ScanFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      AcceptInviteFragment_GeneratedInjector,
      CreateTeamFragment_GeneratedInjector,
      InviteFragment_GeneratedInjector,
      UnitFragment_GeneratedInjector,
      ValidateEmailFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager seeds this builder with the Fragment instance before calling
     * build(), so each FragmentC serves exactly one fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ActivityC installs this module, making ViewC a child of the activity component for views built
   * with an activity context.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps Hilt's ViewComponentBuilder type to ViewC's builder; ActivityC hands that builder out
     * through ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * DimensionInputItem is the only class injected through this component; it receives
   * activity-level and wider bindings but nothing from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements DimensionInputItem_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * The builder is seeded with the View being injected before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC installs this module, so ViewModels see retained-level and app-level
   * bindings. They do not see ActivityC or FragmentC bindings, because ViewModelC is a sibling of
   * ActivityC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses this builder type to build a fresh ViewModelC each time it creates
     * a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule adds its ViewModel's provider to the map that HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint. The eighteen ViewModels listed here match the eighteen
   * KeyModule entries on ActivityRetainedC, so adding a ViewModel means adding it to both lists.
   */
  @Subcomponent(
      modules = {
          AssetCreationViewModel_HiltModules.BindsModule.class,
          AssetsViewModel_HiltModules.BindsModule.class,
          AuthenticationCTAViewModel_HiltModules.BindsModule.class,
          BearingDetailsViewModel_HiltModules.BindsModule.class,
          BearingPositionViewModel_HiltModules.BindsModule.class,
          BearingsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HousingCylindricalMeasurementsViewModel_HiltModules.BindsModule.class,
          HousingCylindricalViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MeasureTypeSelectViewModel_HiltModules.BindsModule.class,
          NewMountingViewModel_HiltModules.BindsModule.class,
          PdfViewerViewModel_HiltModules.BindsModule.class,
          ReportsViewModel_HiltModules.BindsModule.class,
          ScannerBottomSheetViewModel_HiltModules.BindsModule.class,
          ShaftBlueCheckViewModel_HiltModules.BindsModule.class,
          ShaftMeasurementsViewModel_HiltModules.BindsModule.class,
          TeamDetailsViewModel_HiltModules.BindsModule.class,
          TeamsListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory supplies the per-ViewModel seed data before build(), which ties each
    // ViewModelC to one ViewModel instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC installs this module, so each activity component is built as a child of the
   * retained component and inherits its bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains ActivityComponentBuilder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint, and this binding supplies it.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Per-activity component; each *_GeneratedInjector interface supplies the inject method for one
   * activity. It parents FragmentC and ViewC through the two builder modules and hands out their
   * builders via the matching entry points. The ViewModel-factory entry points let an activity
   * build its Hilt ViewModel factory. Implementing MainActivity.ViewModelFactoryProvider makes
   * that interface's accessors answerable directly from this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SearchBearingActivity_GeneratedInjector,
      BearingDetailsActivity_GeneratedInjector,
      CalculationsActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginOptionsActivity_GeneratedInjector,
      MoreActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      UpdatePasswordActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AcceptInviteActivity_GeneratedInjector,
      CreateTeamActivity_GeneratedInjector,
      InviteActivity_GeneratedInjector,
      UnitActivity_GeneratedInjector,
      ValidateEmailActivity_GeneratedInjector,
      MainActivity.ViewModelFactoryProvider,
      MainActivity_GeneratedInjector,
      ManageTeamsActivity_GeneratedInjector,
      NewMountingActivity_GeneratedInjector,
      PdfViewerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager seeds this builder with the Activity instance before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * SingletonC installs this module, making ActivityRetainedC a direct child of the application
   * component.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the retained builder under Hilt's type; SingletonC returns it through
     * ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * The KeyModule set names the ViewModel classes the Hilt factory may build, and ViewModelC's
   * BindsModule map provides their instances, so both sides must list the same classes. Bindings
   * that an activity and its ViewModels both need must come from this component or above, because
   * ActivityC and ViewModelC cannot see each other's bindings.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AssetCreationViewModel_HiltModules.KeyModule.class,
          AssetsViewModel_HiltModules.KeyModule.class,
          AuthenticationCTAViewModel_HiltModules.KeyModule.class,
          BearingDetailsViewModel_HiltModules.KeyModule.class,
          BearingPositionViewModel_HiltModules.KeyModule.class,
          BearingsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HousingCylindricalMeasurementsViewModel_HiltModules.KeyModule.class,
          HousingCylindricalViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MeasureTypeSelectViewModel_HiltModules.KeyModule.class,
          NewMountingViewModel_HiltModules.KeyModule.class,
          PdfViewerViewModel_HiltModules.KeyModule.class,
          ReportsViewModel_HiltModules.KeyModule.class,
          ScannerBottomSheetViewModel_HiltModules.KeyModule.class,
          ShaftBlueCheckViewModel_HiltModules.KeyModule.class,
          ShaftMeasurementsViewModel_HiltModules.KeyModule.class,
          TeamDetailsViewModel_HiltModules.KeyModule.class,
          TeamsListViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty body; Dagger implements the inherited builder, and Hilt's retained component manager
    // calls it through the entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * SingletonC installs this module, so service components are built directly from the application
   * component.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager obtains this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * No service injector interface is listed, so no Service is member-injected through this
   * component; it offers only SingletonC's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The builder is seeded with the Service instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BearingModule.class,
          DataStorageModule.class,
          DescriptionModule.class,
          DimensionsStoreModule.class,
          EnlightModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InstructionsModule.class,
          MountingModule.class,
          RecentBearingsStorageModule.class,
          UnitModule.class,
          UserModule.class,
          ApiModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
