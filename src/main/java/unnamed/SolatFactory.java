/*
 * Provider for SolatData that resolves four dependencies from their providers and hands
 * construction to SolatModule.provideSolat. Each get call fetches fresh values from every provider
 * and keeps nothing, so any reuse of instances depends on the providers and the module.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class SolatFactory implements Provider2<SolatData> {
  private final Provider<Context> contextProvider;
  private final Provider<AppConfig> configProvider;
  private final Provider<LocaleHelper> localeProvider;
  private final Provider<Repository> storageProvider;

  public SolatFactory(Provider<Context> contextProvider, Provider<AppConfig> configProvider,
      Provider<LocaleHelper> localeProvider, Provider<Repository> storageProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.localeProvider = localeProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SolatData get() {
    return provideRepository(contextProvider.get(), configProvider.get(), localeProvider.get(), storageProvider.get());
  }

  public static SolatFactory create(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider, Provider<LocaleHelper> localeProvider,
      Provider<Repository> storageProvider) {
    return new SolatFactory(contextProvider, configProvider, localeProvider, storageProvider);
  }

  /**
   * The module's result is passed through Preconditions2.checkNotNull with a message saying a
   * non-Nullable provider method must not return null.
   */
  public static SolatData provideRepository(Context context, AppConfig config,
      LocaleHelper localeHelper, Repository storage) {
    return Preconditions2.checkNotNull(SolatModule.provideSolat(context, config, localeHelper, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
