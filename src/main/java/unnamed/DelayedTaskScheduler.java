/*
 * Schedules Runnable tasks to run right away or after a millisecond delay.
 */
package unnamed;

public interface DelayedTaskScheduler {
  void postDelayed(long delayMillis, Runnable task);
  void post(Runnable task);
}
