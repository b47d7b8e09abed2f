/*
 * Supplies the activity, its Context and a LifecycleProvider by asking the two modules the Builder
 * was given. Builder collects both modules, and build() stops unless both were set. Each accessor
 * then calls its module's provide method on every request, keeps no cached instance, and rejects a
 * null result.
 */
package com.torverio.baselibrary.injection.component;

import android.content.Context;
import com.torverio.baselibrary.injection.module.ActivityModule;
import com.torverio.baselibrary.injection.module.LifeCycleProviderModule;
import com.torverio.baselibrary.ui.activity.BaseMVPActivity;
import com.trello.rxlifecycle3.LifecycleProvider;
import dagger.internal.Preconditions;

/**
 * The ActivityComponent, written by hand in the form Dagger generates.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final ActivityModule activityModule;

  private final LifeCycleProviderModule lifeCycleProviderModule;

  /**
   * Private, so instances come only from Builder.build, after both modules have been checked.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      LifeCycleProviderModule lifeCycleProviderModuleParam) {
    this.activityModule = activityModuleParam;
    this.lifeCycleProviderModule = lifeCycleProviderModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public BaseMVPActivity<?> activity() {
    // Preconditions.checkNotNull throws NullPointerException with this message when
    // provideActivity returns null; context() and lifeCycleProvider() below do the same.
    return Preconditions.checkNotNull(activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(activityModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifecycleProvider<?> lifeCycleProvider() {
    return Preconditions.checkNotNull(lifeCycleProviderModule.provideLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifeCycleProviderModule lifeCycleProviderModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here at once, rather than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifeCycleProviderModule(LifeCycleProviderModule lifeCycleProviderModule) {
      this.lifeCycleProviderModule = Preconditions.checkNotNull(lifeCycleProviderModule);
      return this;
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class when that
      // setter was never called.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifeCycleProviderModule, LifeCycleProviderModule.class);
      return new DaggerActivityComponent(activityModule, lifeCycleProviderModule);
    }
  }
}
