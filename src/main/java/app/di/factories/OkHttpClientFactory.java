package app.di.factories;

import okhttp3.OkHttpClient;

/**
 * The module is its only dependency, so every get() builds from module.provideOkHttpClient() alone
 * and caches nothing.
 */
public final class OkHttpClientFactory implements f.b.c_2<OkHttpClient> {
  private final AppModule2 module;

  public OkHttpClientFactory(AppModule2 module) {
    this.module = module;
  }

  public static OkHttpClientFactory create(AppModule2 module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(AppModule2 module) {
    return f.b.f_2.c(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
