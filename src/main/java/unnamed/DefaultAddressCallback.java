package unnamed;

import kotlin.Unit;

/**
 * Shared stateless callback for onAddressLoaded when the caller passes none.
 */
final class DefaultAddressCallback extends Lambda implements Function0 {
	public static final DefaultAddressCallback INSTANCE = new DefaultAddressCallback();

	DefaultAddressCallback() {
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
