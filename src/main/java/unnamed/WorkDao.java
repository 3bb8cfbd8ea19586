/*
 * Data-access contract for stored work records. Records can be looked up by id, name, tag, state,
 * schedule time or count limit, and the contract also covers inserting and deleting records,
 * run-attempt counters, and output and period updates. Several update methods return an int.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("UnknownNullness")
public interface WorkDao {
  void delete(String id);

  WorkStatus.State getStateById(String id);

  WorkRecord getWorkSpec(String id);

  List<WorkRecord.Entry> getWorkSpecIdAndStatesForName(String name);

  List<WorkRecord> getAllWork();

  List<WorkRecord> getEnqueuedWork();

  List<WorkRecord> getRecentWork(int maxCount);

  List<WorkRecord> getWorkByLimit(int maxCount);

  List<WorkRecord> getScheduledWork(long schedulingLimitMillis);

  void insertWorkSpec(WorkRecord workSpec);

  int incrementWorkSpecRunAttemptCount(String id);

  int resetWorkSpecRunAttemptCount(String id);

  boolean hasUnfinishedWork();

  void setOutput(String id, androidx.work.b output);

  List<String> getUnfinishedWorkWithTag(String tag);

  List<String> getUnfinishedWorkWithName(String name);

  void updateWorkSpecPeriodStartTime(String id, long periodStartTime);

  /**
   * Takes a single target state and any number of ids in one call.
   */
  int setState(WorkStatus.State state, String... ids);

  List<androidx.work.b> getInputsFromPrerequisites(String id);

  int updateWorkSpecScheduleRequestedAt(String id, long requestedRunTime);

  int countAll();
}
