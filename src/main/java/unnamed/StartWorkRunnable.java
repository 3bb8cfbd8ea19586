/*
 * Wraps a start-work call as a Runnable: run() asks the WorkManagerImpl's processor to start the
 * work spec with the stored id and runtime extras, whenever the runnable is executed.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable{
    private WorkManagerImpl workManager;
    private String workSpecId;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workManager = workManagerImpl;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        this.workManager.getProcessor().startWork(this.workSpecId, this.runtimeExtras);
    }
}
