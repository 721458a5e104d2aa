package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.b.a0.a;

/**
 * Needs only the module. Each get() calls provideCompositeDisposable again and stores nothing.
 */
public final class ServiceFactory implements Factory<a> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static a provideService(AppModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public a get() {
    return provideService(module);
  }
}
