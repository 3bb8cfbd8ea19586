/*
 * Provider for Storage that pulls a context and two Repository values from their providers on
 * every get and builds a new Storage from them each time.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class StorageFactory implements Provider2<Storage> {
  private final Provider<Context> contextProvider;
  private final Provider<Repository> storeProvider;
  private final Provider<Repository> clockProvider;

  public StorageFactory(Provider<Context> contextProvider, Provider<Repository> storeProvider,
      Provider<Repository> clockProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Storage get() {
    return provide(contextProvider.get(), storeProvider.get(), clockProvider.get());
  }

  public static StorageFactory create(Provider<Context> contextProvider,
      Provider<Repository> storeProvider, Provider<Repository> clockProvider) {
    return new StorageFactory(contextProvider, storeProvider, clockProvider);
  }

  /**
   * The first Repository comes from storeProvider and the second from clockProvider, so swapping
   * the arguments changes which value Storage receives in each slot.
   */
  public static Storage provide(Context context, Repository localStorage, Repository devClockSpy) {
    return new Storage(context, localStorage, devClockSpy);
  }
}
