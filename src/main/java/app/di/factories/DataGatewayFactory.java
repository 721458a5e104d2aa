/*
 * Supplies the AppDataStore binding by taking the API implementation from the injected provider
 * and handing it to ApplicationModule.bindDataGateway. The get() path and the static proxy path
 * share one guard, Preconditions.checkNotNull, which turns a null module result into a
 * NullPointerException carrying the given message.
 */
package app.di.factories;

import com.mellavio.instahire.data.api.AppDataStore;
import com.mellavio.instahire.data.api.InstahireApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes InstahireApiImpl as AppDataStore through ApplicationModule.bindDataGateway,
 * which returns the same object it is given.
 */
public final class DataGatewayFactory implements Factory<AppDataStore> {
  private final ApplicationModule module;

  private final Provider<InstahireApiImpl> providerProvider;

  public DataGatewayFactory(ApplicationModule module, Provider<InstahireApiImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppDataStore get() {
    // The provider runs before the module method, so any failure while building the implementation
    // surfaces here, ahead of the binding call.
    return
        Preconditions.checkNotNull(
            module.bindDataGateway(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataGatewayFactory create(
      ApplicationModule module, Provider<InstahireApiImpl> providerProvider) {
    return new DataGatewayFactory(module, providerProvider);
  }

  /** Proxies {@link ApplicationModule#bindDataGateway}. */
  public static AppDataStore proxyProvideDataGateway(
      ApplicationModule instance, InstahireApiImpl instahireApiImpl) {
    // This works like get(), except that the caller supplies the module and the implementation
    // object without any provider involved.
    return Preconditions.checkNotNull(
        instance.bindDataGateway(instahireApiImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
