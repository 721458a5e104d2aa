/*
 * Supplies InterviewListAdapter from the argument-free AppModule.provideInterviewListAdapter.
 * Preconditions.checkNotNull throws on a null result.
 */
package app.di.factories;

import com.mellavio.instahire.ui.jobs.adapters.InterviewListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * With no providers to consult, get() is a single guarded module call, and this factory caches
 * nothing between calls.
 */
public final class InterviewListAdapterFactory implements Factory<InterviewListAdapter> {
  private final AppModule module;

  public InterviewListAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InterviewListAdapter get() {
    return
        Preconditions.checkNotNull(
            module.provideInterviewListAdapter(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterviewListAdapterFactory create(AppModule module) {
    return new InterviewListAdapterFactory(module);
  }

  /** Proxies {@link AppModule#provideInterviewListAdapter}. */
  public static InterviewListAdapter proxyProvideInterviewListAdapter(AppModule instance) {
    // The caller passes the module directly and gets the same null rejection as get().
    return Preconditions.checkNotNull(
        instance.provideInterviewListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
