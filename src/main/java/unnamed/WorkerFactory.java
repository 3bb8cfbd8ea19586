/*
 * Single-method factory that builds a Worker from InputData.
 */
package unnamed;

public interface WorkerFactory {
    Worker create(InputData inputData);
}
