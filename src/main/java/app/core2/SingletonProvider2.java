/*
 * Provider that returns a shared instance chosen by kind. Kind 0 gives the default registry and
 * any other kind gives the cache executor, each checked non-null before it is returned.
 */
package app.core2;

public final class SingletonProvider2
    implements Provider3 {
  public final int kind;

  public SingletonProvider2(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
          DefaultRegistry registry = DefaultRegistry.INSTANCE;
          Preconditions.checkNotNull(registry);
          return registry;
        }
      default: {
          ListeningExecutorService cache = BackgroundExecutors.cache;
          Preconditions.checkNotNull(cache);
          return cache;
        }
    }
  }
}
