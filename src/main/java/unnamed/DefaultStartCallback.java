/*
 * Stateless callback with no arguments that does nothing and returns Unit, shared through
 * INSTANCE; startLocationUpdatesDefault uses it when no callback is passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultStartCallback extends Lambda implements Function0 {
	public static final DefaultStartCallback INSTANCE = new DefaultStartCallback();

	DefaultStartCallback() {
		super(0);
	}

	public final void doNothing() {
	}

	@Override
	public Object invoke() {
		doNothing();
		return Unit.INSTANCE;
	}
}
