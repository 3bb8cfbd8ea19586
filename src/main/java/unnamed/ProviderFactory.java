/*
 * Builds ModelDataLoader instances from a context and a LoaderRegistry, and exposes release for
 * teardown.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory<T, Y> {

    ModelDataLoader<T, Y> createLoader(Context context, LoaderRegistry factories);

    void release();
}
