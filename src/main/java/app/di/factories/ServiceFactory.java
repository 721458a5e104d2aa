/*
 * Supplies an RxJava CompositeDisposable from AppModule.provideCompositeDisposable, checked for
 * null, with no inputs besides the module.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ServiceFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AppModule module) {
    // Called on every get(); a null from the module throws NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }
}
