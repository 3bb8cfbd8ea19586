/*
 * Routes download message snapshots to a fixed set of flows, each with its own executor, so that
 * snapshots sharing an id go to the flow already holding that id. dispatch picks the flow and
 * records the id while holding the lock on the flows list. The flow's task later calls the
 * listener and then removes one copy of the id under the same lock. A flow therefore stays bound
 * to an id while any of that id's snapshots are still pending.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowDispatcher {
    private final MessageFlow.DownloadListener listener;
    private final List<Flow> flows;

    FlowDispatcher(int n, MessageFlow.DownloadListener listener) {
        this.listener = listener;
        this.flows = new ArrayList<>();
        for (int i = 0; i < n; i++){
            this.flows.add(new Flow(i));
        }
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        Flow flow = null;

        try {
            synchronized (this.flows) {
                int id = messageSnapshot.getId();

                for (Flow currentFlow : this.flows) {
                    if (currentFlow.pendingIds.contains(id)) {
                        flow = currentFlow;
                        break;
                    }

                }

                // Otherwise pick an idle flow, or the one with the fewest pending ids
                if (flow == null) {
                    // Zero marks that no busy flow has been seen yet. Example: with pending sizes
                    // 2 and 1, the second flow is chosen; ties keep the earlier flow.
                    int minPendingWorkCount = 0;

                    for (Flow currentFlow : flows) {
                        if (currentFlow.pendingIds.size() <= 0) {
                            flow = currentFlow;
                            break;
                        } else if (minPendingWorkCount == 0 || currentFlow.pendingIds.size() < minPendingWorkCount) {
                            minPendingWorkCount = currentFlow.pendingIds.size();
                            flow = currentFlow;
                        }

                    }
                }

                flow.addId(id);
            }
        } finally {
            // Sits in finally and outside the lock, so handing work to the executor never holds
            // the flows lock.
            flow.dispatchTo(messageSnapshot);
        }



    }

    public class Flow {
        private final Executor executor;
        private final List<Integer> pendingIds;

        public Flow(int n) {
            this.pendingIds = new ArrayList<>();
            this.executor = ThreadPools.newDefaultThreadPool(1, "Flow-" + n);

        }
        public void addId(int id) {
            this.pendingIds.add(id);
        }

        public void dispatchTo(MessageSnapshot messageSnapshot) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    FlowDispatcher.this.listener.receive(messageSnapshot);
                    synchronized (FlowDispatcher.this.flows) {
                        pendingIds.remove(Integer.valueOf(messageSnapshot.getId()));
                    }
                }
            });
        }

    }
}
