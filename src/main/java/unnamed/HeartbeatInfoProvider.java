/*
 * Reports which heartbeat kinds storage says should be sent. component() registers a factory that
 * needs a Context and the set of HeartbeatSource bindings. The factory builds an instance whose
 * storage provider is a LazyValue wrapping a lambda that calls HeartbeatStorage.getInstance.
 * checkHeartbeatStatus reads the clock once, asks storage for both the per-type and the global
 * decision, and merges them into one status.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartbeatInfoProvider implements HeartbeatProvider {
    private static final ThreadFactory threadFactory =  runnable -> HeartbeatInfoProvider.newThread(runnable);
    private final Set<HeartbeatSource> heartbeatSources;
    private Provider2<HeartbeatStorage> storageProvider;
    private final Executor executor;

    private HeartbeatInfoProvider(Context context, Set<HeartbeatSource> heartbeatSources) {
        this(

                new LazyValue(() ->  HeartbeatInfoProvider.createStorage(context)),
                heartbeatSources,
                new ThreadPoolExecutor(
                      0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory));
    }

    /**
     * Takes every collaborator directly, so a caller can pass its own storage provider and
     * executor.
     */
    HeartbeatInfoProvider(
          Provider2<HeartbeatStorage> storageProvider,
          Set<HeartbeatSource> heartbeatSources,
          Executor executor) {
        this.storageProvider = storageProvider;
        this.heartbeatSources = heartbeatSources;
        this.executor = executor;
    }

    public  static ComponentBuilder<HeartbeatProvider> component() {
        return ComponentBuilder.builder(HeartbeatProvider.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.setOf(HeartbeatSource.class))
                .factory(container ->  HeartbeatInfoProvider.create(container))
                .build();
     }
     private static HeartbeatProvider create(ComponentContainer container) {
         return new HeartbeatInfoProvider(container.get(Context.class), container.setOf(HeartbeatSource.class));
     }
    @Override
    public HeartbeatStatus checkHeartbeatStatus(String heartbeatType) {
        long now = System.currentTimeMillis();

        // Both checks use the same timestamp, so the two decisions refer to one instant.
        boolean hasSdkHeartbeat = storageProvider.get().shouldSendSdkHeartbeat(heartbeatType, now);
        boolean hasGlobalHeartbeat = storageProvider.get().shouldSendGlobalHeartbeat(now);

        if (hasSdkHeartbeat && hasGlobalHeartbeat) {
            return HeartbeatStatus.COMBINED;
        } else if (hasGlobalHeartbeat) {
            return HeartbeatStatus.GLOBAL;
        } else if (hasSdkHeartbeat) {
            return HeartbeatStatus.SDK;
        } else {
            return HeartbeatStatus.NONE;
        }
    }
    private static HeartbeatStorage createStorage(Context context) {
        return HeartbeatStorage.getInstance(context);
    }
    private static Thread newThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }
}
