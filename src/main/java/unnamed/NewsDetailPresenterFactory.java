/*
 * Builds NewsDetailPresenter objects from five injected Providers. The static create only stores
 * the providers. Each get call resolves all five providers in constructor order and passes the
 * results to newInstance, so every call builds a new presenter. newInstance can also be called
 * directly with ready-made dependencies.
 */
package unnamed;

import javax.inject.Provider;

public final class NewsDetailPresenterFactory implements e20<NewsDetailPresenter> {

    private final Provider<Repository> repositoryProvider;

    /**
     * Has the same type as repositoryProvider, so swapping the two still compiles; the
     * constructor's argument order alone decides which one becomes the presenter's first and
     * second repository.
     */
    private final Provider<Repository> secondRepositoryProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<BatchUploader> batchUploaderProvider;

    private final Provider<SyncTrigger> syncTriggerProvider;

    public NewsDetailPresenterFactory(Provider<Repository> repositoryProvider, Provider<Repository> secondRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<BatchUploader> batchUploaderProvider, Provider<SyncTrigger> syncTriggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.batchUploaderProvider = batchUploaderProvider;
        this.syncTriggerProvider = syncTriggerProvider;
    }

    public static NewsDetailPresenterFactory create(Provider<Repository> repositoryProvider, Provider<Repository> secondRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<BatchUploader> batchUploaderProvider, Provider<SyncTrigger> syncTriggerProvider) {
        return new NewsDetailPresenterFactory(
                repositoryProvider,
                secondRepositoryProvider,
                apiClientProvider,
                batchUploaderProvider,
                syncTriggerProvider);
    }

    public static NewsDetailPresenter newInstance(Repository repository, Repository secondRepository, ApiClient apiClient, BatchUploader batchUploader, SyncTrigger syncTrigger) {
        return new NewsDetailPresenter(repository, secondRepository, apiClient, batchUploader, syncTrigger);
    }

    @Override
    public NewsDetailPresenter get() {
        // Provider.get runs on every call here, so whether dependencies are shared between
        // presenters depends on how each Provider is scoped.
        return newInstance(
                repositoryProvider.get(),
                secondRepositoryProvider.get(),
                apiClientProvider.get(),
                batchUploaderProvider.get(),
                syncTriggerProvider.get());
    }

}
