/*
 * Assembles a graph of Provider objects from a single Context and exposes two of them. initialize
 * creates each provider from factories that receive the providers it depends on, so every
 * dependency must exist before its consumer is built. Several providers go through
 * CachedProvider.wrap, and configProvider is handed to many later factories in more than one role.
 * getConfig and getWorker read the event store and the transport service from that graph.
 * Instances come only from Builder, which needs a Context before build.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

final class ServiceComponent extends RuntimeComponent {
    private Provider<Context> contextProvider;
    private Provider dataProvider;
    private Provider storageProvider;
    private Provider<LocalEventStore> configProvider;
    private Provider<WorkScheduler> workSchedulerProvider;
    private Provider<Executor> executorProvider;
    private Provider<BackendUploader> syncProvider;
    private Provider<BatchUploader> cacheProvider;
    private Provider<WorkInitTask> healthCheckProvider;
    private Provider<TransportService> jobProvider;
    private Provider settingsProvider;
    private Provider<SchedulerConfig> clockProvider;

    private ServiceComponent(Context context) {
        this.initialize(context);
    }

    public static RuntimeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the factories receive provider fields, and a field not yet assigned is still
     * null, so moving a line above its dependencies would pass null.
     */
    private void initialize(final Context context) {
        executorProvider = CachedProvider.wrap(ExecutorProviderFactory.create());
        contextProvider = ValueProvider.of(context);
        settingsProvider = StorageFactory.create(contextProvider, WallClockFactory.create(), UptimeClockFactory.create());
        // The same object is kept in its factory type so it can be passed where StorageFactory
        // itself is expected.
        StorageFactory storageFactory = (StorageFactory) settingsProvider;
        dataProvider = CachedProvider.wrap(BackendRegistryFactory.create(contextProvider, storageFactory));
        storageProvider = SchemaManagerFactory.create(contextProvider, DatabaseNameFactory.create(), SchemaVersionFactory.create());
        // configProvider is the event store that later factories share; it is passed, raw-cast,
        // into several of them, sometimes twice in one call.
        configProvider = CachedProvider.wrap(LocalEventStoreFactory.create(WallClockFactory.create(), UptimeClockFactory.create(),
                StoreConfigFactory.create(), storageProvider));
        clockProvider = SchedulerConfigFactory.create(WallClockFactory.create());
        SchedulerConfigFactory schedulerConfigFactory = (SchedulerConfigFactory) clockProvider;
        // The scheduler takes the context, the event store, the scheduler configuration and an
        // uptime clock, so it must come after all three.
        workSchedulerProvider = SolatFactory.create(contextProvider, (Provider) configProvider, schedulerConfigFactory,
                UptimeClockFactory.create());
        SolatFactory solatFactory = (SolatFactory) workSchedulerProvider;
        syncProvider = BackendUploaderFactory.create(executorProvider, dataProvider, solatFactory, (Provider) configProvider,
                (Provider) configProvider);
        cacheProvider = BatchUploaderFactory.create(contextProvider, dataProvider, (Provider) configProvider, workSchedulerProvider,
                executorProvider, (Provider) configProvider, WallClockFactory.create());
        healthCheckProvider = HealthCheckWorker.create(executorProvider, (Provider) configProvider, workSchedulerProvider,
                (Provider) configProvider);
        // Built last because it depends on syncProvider, cacheProvider and healthCheckProvider.
        jobProvider = CachedProvider.wrap(InitialSyncWorker.create(WallClockFactory.create(), UptimeClockFactory.create(),
                (Provider) syncProvider, cacheProvider, healthCheckProvider));
    }

    @Override
    EventStorage getConfig() {
        // Returns the LocalEventStore held by configProvider, typed as EventStorage.
        return configProvider.get();
    }

    @Override
    TransportService getWorker() {
        return jobProvider.get();
    }

    private static final class Builder implements RuntimeComponent.Builder {
        private Context context;

        @Override
        public Builder context(Context context) {
            // A null context is rejected when it is set, before build is ever reached.
            this.context = Preconditions2.checkNotNull(context);
            return this;
        }

        @Override
        public RuntimeComponent build() {
            // Rejects build() when context() was never called.
            Preconditions2.checkRequired(context, Context.class);
            return new ServiceComponent(this.context);
        }
    }
}
