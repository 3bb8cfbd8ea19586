/*
 * Creates a ResourceReadyCallback given whether the resource is first and last.
 */
package unnamed;

public interface ResultFactory<R> {
    ResourceReadyCallback<R> create(boolean isFirstResource, boolean isLastResource);
}
