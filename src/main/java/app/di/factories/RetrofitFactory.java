/*
 * Builds the Retrofit binding from an OkHttpClient: get() takes a client from its provider and
 * hands it to ApplicationModule.provideRetrofit, rejecting a null result.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  /**
   * Asked on every get(); the client Retrofit receives is whatever this provider yields at that
   * moment.
   */
  private final Provider<OkHttpClient> provider;

  public RetrofitFactory(ApplicationModule module, Provider<OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RetrofitFactory create(ApplicationModule module, Provider<OkHttpClient> provider) {
    return new RetrofitFactory(module, provider);
  }

  public static Retrofit provideRetrofit(ApplicationModule module,
      OkHttpClient client) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, provider.get());
  }
}
