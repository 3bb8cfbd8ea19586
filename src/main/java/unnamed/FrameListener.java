/*
 * Declares callbacks for the frames of a numbered stream: a data payload read from a
 * BufferedSource, request headers, response headers and a stream reset with an ErrorCode. The
 * nested Companion supplies defaultListener, which accepts every frame without acting on it.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface FrameListener {
	Companion companion = new Companion(null);
	/**
	 * Shared no-op listener: it checks that its arguments are not null, returns true from every
	 * boolean callback and ignores resets.
	 */
	FrameListener defaultListener = new Companion.NoOpFrameListener();
	boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException;
	boolean onRequestHeaders(int streamId, List<Header> requestHeaders);
	boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);
	void onRstStream(int streamId, ErrorCode errorCode);
	public final class Companion {
		private Companion() {
		}

		private static final class NoOpFrameListener implements FrameListener {
			@Override
			public void onRstStream(int streamId, ErrorCode errorCode) {
				Intrinsics.checkNotNullParameter(errorCode, "errorCode");
			}

			@Override
			public boolean onRequestHeaders(int streamId, List<Header> requestHeaders) {
				Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
				return true;
			}

			@Override
			public boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished) {
				Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
				return true;
			}

			@Override
			public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException {
				Intrinsics.checkNotNullParameter(source, "source");
				// The payload is skipped rather than read so the source still moves past this
				// frame's byteCount bytes; for example, with 16 bytes pending the next read starts
				// at the 17th.
				source.skip((long) byteCount);
				return true;
			}

			public NoOpFrameListener() {
			}
		}

		/**
		 * The marker argument is ignored; it only gives the interface field a way to build the
		 * private instance.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
