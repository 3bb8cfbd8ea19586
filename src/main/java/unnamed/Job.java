/*
 * Identified unit of work that returns a result, with finish and cancel hooks.
 */
package unnamed;

public interface Job<T> {
    String getId();
    T run(JobContext context) throws Exception;
    void onFinished();
    void cancel();

}
