/*
 * Declares the Dagger component tree that Hilt uses to inject the app's application object,
 * activities, fragments, views and services. The singleton ApplicationC at the root holds the
 * app-wide modules and hands out builders for the retained-activity and service components.
 * ActivityRetainedC carries the ViewModel modules and builds ActivityC, which builds FragmentC and
 * ViewC, and FragmentC in turn builds ViewWithFragmentC. Each parent-to-child link is a small
 * builder module that names the child in its subcomponents list and binds the child's Builder to
 * Hilt's generic builder type, so Hilt's component managers can ask a parent for a child without
 * knowing its concrete class.
 */
package com.zenviro.xingqiu;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.common.core.module.NetworkModule;
import com.zenviro.xingqiu.chat.ChatListActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.ChatActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.ChatOtherActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.ChatShareActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.InstructActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.InstructdetailsActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.PayTimeActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.PayVipActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.activity.VipActivity_GeneratedInjector;
import com.zenviro.xingqiu.chat.fragment.AssistantFragment_GeneratedInjector;
import com.zenviro.xingqiu.chat.fragment.ChatFragment_GeneratedInjector;
import com.zenviro.xingqiu.chat.model.ChatViewModel_HiltModule;
import com.zenviro.xingqiu.common.config.AppModule;
import com.zenviro.xingqiu.common.ui.activity.WebActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateEditActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateHeadActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateImageActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateImgListActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateListActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateMainActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateResultActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.CreateSexActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.GradeActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.InvitationActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.SetUpActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.ShareActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.activity.UserActivity_GeneratedInjector;
import com.zenviro.xingqiu.create.fragment.CreateFragment_GeneratedInjector;
import com.zenviro.xingqiu.create.model.CreateViewModel_HiltModule;
import com.zenviro.xingqiu.fortune.acticity.FortuneActivity_GeneratedInjector;
import com.zenviro.xingqiu.fortune.acticity.FortuneListActivity_GeneratedInjector;
import com.zenviro.xingqiu.fortune.acticity.FortuneMainActivity_GeneratedInjector;
import com.zenviro.xingqiu.fortune.acticity.PayActivity_GeneratedInjector;
import com.zenviro.xingqiu.fortune.fragment.FortuneDataFragment_GeneratedInjector;
import com.zenviro.xingqiu.fortune.fragment.FortuneFragment_GeneratedInjector;
import com.zenviro.xingqiu.fortune.model.FortuneViewModel_HiltModule;
import com.zenviro.xingqiu.home.activity.CreateImgActivity_GeneratedInjector;
import com.zenviro.xingqiu.home.activity.ImgDetailsActivity_GeneratedInjector;
import com.zenviro.xingqiu.home.activity.SavePictureActivity_GeneratedInjector;
import com.zenviro.xingqiu.home.activity.ShowCreateImgActivity_GeneratedInjector;
import com.zenviro.xingqiu.home.fragment.HomeFragment_GeneratedInjector;
import com.zenviro.xingqiu.home.model.HomeViewModel_HiltModule;
import com.zenviro.xingqiu.home.model.SubjectViewModel_HiltModule;
import com.zenviro.xingqiu.main.SplashActivity_GeneratedInjector;
import com.zenviro.xingqiu.main.model.MainViewModel_HiltModule;
import com.zenviro.xingqiu.main.model.MineViewModel_HiltModule;
import com.zenviro.xingqiu.main.ui.CreateMainFragment_GeneratedInjector;
import com.zenviro.xingqiu.main.ui.activity.AISplashActivity_GeneratedInjector;
import com.zenviro.xingqiu.main.ui.activity.CallGuideActivity_GeneratedInjector;
import com.zenviro.xingqiu.main.ui.activity.Create_CharacterActivity_GeneratedInjector;
import com.zenviro.xingqiu.main.ui.activity.LoginCodeActivity_GeneratedInjector;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity_GeneratedInjector;
import com.zenviro.xingqiu.main.ui.activity.MainActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.CharacterActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.CodeInviteActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.GiftActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.GiftsActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.GoldActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.GoldListActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.InviteActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.InviteFriendActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.LevelActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.M1Activity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.MessageInviteOrWakeFriendActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.SelectMessageModelActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.activity.SignInActivity_GeneratedInjector;
import com.zenviro.xingqiu.mine.fragment.InviteFragment_GeneratedInjector;
import com.zenviro.xingqiu.mine.fragment.InviteM2Fragment_GeneratedInjector;
import com.zenviro.xingqiu.mine.fragment.InviteM3Fragment_GeneratedInjector;
import com.zenviro.xingqiu.mine.fragment.Invitem1Fragment_GeneratedInjector;
import com.zenviro.xingqiu.mine.fragment.MineFragment_GeneratedInjector;
import com.zenviro.xingqiu.subject.NewsFlashActivity_GeneratedInjector;
import com.zenviro.xingqiu.subject.fragment.NewsFlashFragment_GeneratedInjector;
import com.zenviro.xingqiu.subject.fragment.SpecialSubjectFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for nested component and module declarations that Dagger reads; the outer class itself
 * carries no state or behaviour.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed in ApplicationC, this makes ServiceC a direct child of the application component, so
   * services receive the singleton bindings from AppModule, NetworkModule and
   * ApplicationContextModule.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager, which reaches ApplicationC through
     * ServiceComponentBuilderEntryPoint, obtain a ServiceC.Builder typed as the generic
     * ServiceComponentBuilder; without this binding nothing would provide that generic type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each view component hangs under one activity component and can use
   * that activity's bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as the generic ViewComponentBuilder that ViewComponentManager requests
     * through the entry point ActivityC extends.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC, so ViewWithFragmentC sits below a fragment and
   * sees that fragment's bindings as well as the activity's and application's.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Read through ViewWithFragmentComponentBuilderEntryPoint, which FragmentC extends, so a view
     * attached to a fragment can build its component from that fragment's component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes every fragment component a child of its host activity's
   * component and gives fragments the activity-level and ViewModel bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this builder through FragmentComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so activity components inherit the bindings from the ViewModel
   * modules listed on that component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager fetches this builder through ActivityComponentBuilderEntryPoint,
     * which ActivityRetainedC extends.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ApplicationC, linking the retained-activity level directly beneath the singleton
   * root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Read through
     * HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint, which
     * ApplicationC extends, so the retained-activity manager can build a child from the
     * application component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Root of the tree; the Singleton annotation ties singleton-scoped bindings to one instance per
   * ApplicationC, and every other component here descends from it, so those instances are shared
   * app-wide. Extending App_GeneratedInjector gives it the inject method for the application
   * object, and the two entry-point interfaces expose the builders the retained-activity and
   * service managers call.
   */
  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Middle level between the application and each activity; the ViewModel modules are installed
   * here rather than in ActivityC, so their bindings are reachable from every activity and,
   * through ActivityC, every fragment below it.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          ChatViewModel_HiltModule.class,
          CreateViewModel_HiltModule.class,
          FortuneViewModel_HiltModule.class,
          HomeViewModel_HiltModule.class,
          MainViewModel_HiltModule.class,
          MineViewModel_HiltModule.class,
          SubjectViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Gives ActivityRetainedCBuilderModule a concrete builder to bind to the generic
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One component type serves every activity listed below: it extends each activity's injector, so
   * any of them can be injected from it, and it installs the activity-side ViewModel factory
   * modules and HiltWrapper_ActivityModule. DefaultViewModelFactories.ActivityEntryPoint lets an
   * activity fetch its ViewModel factory, and the two builder entry points let fragment and view
   * managers build children from it.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ChatActivity_GeneratedInjector,
      ChatOtherActivity_GeneratedInjector,
      ChatShareActivity_GeneratedInjector,
      ChatListActivity_GeneratedInjector,
      InvitationActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      InstructActivity_GeneratedInjector,
      InstructVipActivity_GeneratedInjector,
      InstructdetailsActivity_GeneratedInjector,
      PayTimeActivity_GeneratedInjector,
      PayVipActivity_GeneratedInjector,
      VipActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      CreateEditActivity_GeneratedInjector,
      CreateHeadActivity_GeneratedInjector,
      CreateImageActivity_GeneratedInjector,
      CreateImgListActivity_GeneratedInjector,
      CreateListActivity_GeneratedInjector,
      CreateMainActivity_GeneratedInjector,
      CreateResultActivity_GeneratedInjector,
      CreateSexActivity_GeneratedInjector,
      GradeActivity_GeneratedInjector,
      SetUpActivity_GeneratedInjector,
      UserActivity_GeneratedInjector,
      FortuneActivity_GeneratedInjector,
      FortuneListActivity_GeneratedInjector,
      FortuneMainActivity_GeneratedInjector,
      PayActivity_GeneratedInjector,
      CreateImgActivity_GeneratedInjector,
      ImgDetailsActivity_GeneratedInjector,
      SavePictureActivity_GeneratedInjector,
      ShowCreateImgActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AISplashActivity_GeneratedInjector,
      CallGuideActivity_GeneratedInjector,
      Create_CharacterActivity_GeneratedInjector,
      LoginCodeActivity_GeneratedInjector,
      LoginPhoneActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      CharacterActivity_GeneratedInjector,
      CodeInviteActivity_GeneratedInjector,
      GiftActivity_GeneratedInjector,
      GiftsActivity_GeneratedInjector,
      GoldActivity_GeneratedInjector,
      GoldListActivity_GeneratedInjector,
      InviteActivity_GeneratedInjector,
      InviteFriendActivity_GeneratedInjector,
      LevelActivity_GeneratedInjector,
      M1Activity_GeneratedInjector,
      MessageInviteOrWakeFriendActivity_GeneratedInjector,
      SelectMessageModelActivity_GeneratedInjector,
      SignInActivity_GeneratedInjector,
      NewsFlashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to the generic ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for each fragment; it inherits the activity, ViewModel and application
   * bindings and adds the fragment-side ViewModel factory modules. The listed fragment injectors
   * provide its inject methods, and DefaultViewModelFactories.FragmentEntryPoint lets a fragment
   * obtain its ViewModel factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements AssistantFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      CreateFragment_GeneratedInjector,
      FortuneDataFragment_GeneratedInjector,
      FortuneFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      CreateMainFragment_GeneratedInjector,
      InviteFragment_GeneratedInjector,
      InviteM2Fragment_GeneratedInjector,
      InviteM3Fragment_GeneratedInjector,
      Invitem1Fragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      NewsFlashFragment_GeneratedInjector,
      SpecialSubjectFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to the generic FragmentComponentBuilder by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no modules of its own, so anything injected through it comes only from bindings
   * inherited from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to the generic ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Also module-free; all of its bindings come from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to the generic ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Sits directly under ApplicationC with no retained or activity level in between, so services
   * see only application-level bindings and none of the ViewModel or activity modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to the generic ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
