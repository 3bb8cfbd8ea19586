/*
 * An abstract t30 subclass that overrides c, f, g, h and i with empty bodies, so those calls do
 * nothing here. It adds empty logError and logEvent hooks for subclasses to override. onStart,
 * onEnd and onSkip stay abstract, so a concrete subclass must implement all three.
 */
package unnamed;

public abstract class r30 extends t30 {


	@Override
	protected void c(final cc publication, final String actionName, final boolean success,
	             final int errorType, final int eventType) {
	}

	@Override
	protected void f(final cc publication, final int messageId, final int publicationIndex) {
	}

	@Override
	protected void g(final cc publication, final int messageId, final int publicationIndex) {
	}

	@Override
	protected void h(final cc publication, final int messageId, final int publicationIndex) {
	}

	@Override
	protected void i(final cc qLogger, final Throwable t, final int errorCode, final int userID) {
	}

	/**
	 * Takes a long userID, where the overridden i takes an int.
	 */
	protected void logError(final cc log, final Throwable t, final int errorType,
	                   final long userID) {
	}


	protected void logEvent(final cc logger, final String actionName, final boolean success,
	                   final long errorType, final long userID) {
	}


	protected abstract void onStart(cc logger, long publicationId,
									long eventType);


	protected abstract void onEnd(cc logger, long publicationId,
								  long eventType);

	protected abstract void onSkip(cc logger, long publicationId,
								   long eventType);
}
