package app.di.factories;

import com.mellavio.instahire.ui.jobs.adapters.OpenJobsAdapter;

/**
 * Takes no dependencies, so the adapter comes from the module alone. get() calls the module each
 * time instead of caching.
 */
public final class OpenJobsAdapterFactory implements f.b.c_2<OpenJobsAdapter> {
  private final AppModule module;

  public OpenJobsAdapterFactory(AppModule module) {
    this.module = module;
  }

  public static OpenJobsAdapterFactory create(AppModule module) {
    return new OpenJobsAdapterFactory(module);
  }

  public static OpenJobsAdapter provideOpenJobsAdapter(AppModule module) {
    return f.b.f_2.c(module.provideOpenJobsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OpenJobsAdapter get() {
    return provideOpenJobsAdapter(module);
  }
}
