package app.di.factories;

import h.b.a0.a;

/**
 * Needs only the module. Each get() calls provideCompositeDisposable again and stores nothing.
 */
public final class ServiceFactory implements f.b.c_2<a> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static a provideService(AppModule module) {
    return f.b.f_2.c(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public a get() {
    return provideService(module);
  }
}
