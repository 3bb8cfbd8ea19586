package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {
  /**
   * Returns the singleton {@link WorkManager} instance.
   *
   * @return A singleton instance of {@link WorkManager}
   */
  @Deprecated
  public static WorkManager getInstance() {
    // Without prior initialization the lookup yields null. That case throws here instead of
    // returning null.
    WorkManagerImpl manager = WorkManagerImpl.getInstance();
    if (manager != null) {
      return manager;
    } else {
      throw new IllegalStateException("WorkManager is not initialized properly.  The most "
        + "likely cause is that you disabled WorkManagerInitializer in your manifest but "
        + "forgot to call WorkManager#initialize in your Application#onCreate or a "
        + "ContentProvider.");
    }
  }

  /**
   * returns a singleton instance of {@link WorkManager}
   *
   * @param context The context for configuration purposes
   * @return A singleton instance of {@link WorkManager}
   */
  public static WorkManager getInstance(Context context) {
    // Delegates with the context. No null check is made here.
    return WorkManagerImpl.getInstance(context);
  }

  /**
   * Used to initialize {@link WorkManager} with the given {@link Configuration}
   *
   * @param context       The context for configuration purposes
   * @param configuration The {@link Configuration} for {@link WorkManager}
   */
  public static void initialize(Context context, Configuration configuration) {
    // Setup goes through WorkManagerImpl, which both getInstance methods then read.
    WorkManagerImpl.initialize(context, configuration);
  }

  /**
   * Enqueues one request.
   *
   * @param request The {@link BackgroundTaskRequest} to enqueue
   * @return An {@link Operation}
   */
  public final Operation enqueue(BackgroundTaskRequest request) {
    // Wraps the request in an immutable one-element list so single and batch requests take the
    // same path.
    return enqueue(Collections.singletonList(request));
  }

  /**
   * Enqueues one or more requests.
   *
   * @param requests One or more {@link BackgroundTaskRequest} instances to enqueue
   * @return An {@link Operation}
   */
  public abstract Operation enqueue(List<? extends BackgroundTaskRequest> requests);

  /**
   * Cancels work by its name.
   *
   * @param uniqueWorkName Name of the work to cancel
   * @return An {@link Operation}
   */
  public abstract Operation cancelUniqueWork(String uniqueWorkName);

  /**
   * Protected so that only subclasses such as WorkManagerImpl can be instances.
   */
  protected WorkManager() {
  }
}
