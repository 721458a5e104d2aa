/*
 * Supplies an OkHttpClient from ApplicationModule.provideOkHttpClient, the client type that
 * RetrofitFactory consumes.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  public OkHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  public static OkHttpClientFactory create(ApplicationModule module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ApplicationModule module) {
    // Runs the module method on each get(); a null client throws NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
