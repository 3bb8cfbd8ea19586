/*
 * Stateless callback with no arguments that does nothing and returns Unit, shared through
 * INSTANCE; lookForAddressDefault uses it when no callback is passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultLookupCallback extends Lambda implements Function0 {
	public static final DefaultLookupCallback INSTANCE = new DefaultLookupCallback();

	DefaultLookupCallback() {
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
