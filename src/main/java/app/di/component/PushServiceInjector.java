/*
 * Injects the push notification service with the DataManager of an existing AppComponent. The
 * Builder requires that parent component, and injectPushService forwards to injectMembers. That
 * method reads the DataManager from the parent on every call and hands it to
 * PushNotificationServiceInjector. This class holds no object of its own beyond the parent
 * reference.
 */
package app.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mellavio.instahire.services.InstahirePushNotificationService;
import com.mellavio.instahire.services.PushNotificationServiceInjector;

import dagger.internal.Preconditions;

public final class PushServiceInjector implements PushServiceComponent {
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private InstahirePushNotificationService injectMembers(InstahirePushNotificationService instance) {
    // A null DataManager from the parent fails here with NullPointerException, before
    // PushNotificationServiceInjector is called.
    PushNotificationServiceInjector.inject(instance, Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectPushService(InstahirePushNotificationService instahirePushNotificationService) {
    injectMembers(instahirePushNotificationService);
  }

  private PushServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Null is rejected immediately. build throws IllegalStateException if this setter was never
     * called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    public PushServiceComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PushServiceInjector(appComponent);
    }

    private Builder() {
    }
  }
}
