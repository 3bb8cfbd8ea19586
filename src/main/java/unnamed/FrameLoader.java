/*
 * Plays a FrameSequence by loading one frame at a time through a request builder that skips both
 * the memory cache and the disk cache. start() sets the running flag and calls loadNextFrame.
 * loadNextFrame advances the sequence and requests a bitmap into a FrameTarget. When the bitmap
 * arrives, the target posts itself to the handler at the frame's display time. The handler
 * callback then runs onFrameLoaded, which makes that target the current frame, notifies the
 * listener, clears the previous frame and requests the next one. isLoadPending keeps at most one
 * request in flight, and isDestroyed turns late arrivals into clears.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

class FrameLoader {

    private final FrameCallback listener;
    private final FrameSequence sequence;
    private final Handler handler;

    private boolean isRunning = false;
    private boolean isDestroyed;
    private boolean isLoadPending = false;

    private GenericRequestBuilder<FrameSequence, FrameSequence, Bitmap, Bitmap> requestBuilder;

    private FrameTarget currentFrame;

    public interface FrameCallback {
        // Called when the next frame is ready
        void onFrameReady(int index);
    }

    public FrameLoader(Context context, FrameCallback listener, FrameSequence sequence,
                       int frameWidth, int frameHeight) {
        // Passing a null handler makes the other constructor create a main-looper handler, and the
        // request builder is created with the bitmap pool from ImageLoader3.
        this(listener, sequence, null /* handler */,
                buildRequestBuilder(context, sequence, frameWidth, frameHeight,
                        ImageLoader3.getInstance(context).getBitmapPool()));
    }

    FrameLoader(FrameCallback listener, FrameSequence sequence, Handler handler,
                GenericRequestBuilder<FrameSequence, FrameSequence, Bitmap, Bitmap> requestBuilder) {
        // Creating the handler here with FrameHandlerCallback means onFrameLoaded and target
        // clearing run on the main thread unless the caller supplies its own handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }
        this.listener = listener;
        this.sequence = sequence;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    private static GenericRequestBuilder<FrameSequence, FrameSequence, Bitmap, Bitmap>
    buildRequestBuilder(Context context, FrameSequence sequence,
                        int frameWidth, int frameHeight, BitmapPool pool) {
        // Frames are decoded through this pool-backed decoder. skipMemoryCache and
        // DiskCacheStrategy.NONE force every frame to be decoded fresh, and override fixes the
        // output to frameWidth by frameHeight.
        FrameBitmapPool frameResourceDecoder = new FrameBitmapPool(pool);
        ModelFetcherFactory modelFetcherFactory = new ModelFetcherFactory();
        DataEncoder sourceEncoder = Encoders.getEncoder();
        return ImageLoader3.getRequestManager(context)
                .using(modelFetcherFactory, FrameSequence.class)
                .load(sequence)
                .as(Bitmap.class)
                .sourceEncoder(sourceEncoder)
                .decoder(frameResourceDecoder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(frameWidth, frameHeight);
    }

    public void setTransformation(Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // transform returns a builder, so the result is stored back; loads requested after this
        // call use the transformed builder.
        this.requestBuilder = requestBuilder.transform(transformation);
    }

    public Bitmap getCurrentFrame() {
        // Returns null before the first frame has arrived and after destroy().
        return (currentFrame != null) ? currentFrame.getResource() : null;
    }

    public void destroy() {
        // Stopping first prevents onFrameLoaded from chaining another request. Setting isDestroyed
        // makes a frame that arrives afterwards get cleared instead of shown.
        stopRunning();
        if (currentFrame != null) {
            ImageLoader3.clearTarget(currentFrame);
            currentFrame = null;
        }
        isDestroyed = true;
    }


    public void start() {
        // A repeated start() is ignored while running. Resetting isDestroyed lets a destroyed
        // loader be started again.
        if (isRunning) return;

        isRunning = true;
        isDestroyed = false;
        loadNextFrame();
    }

    public void stopRunning() {
        isRunning = false;
    }

    private void loadNextFrame() {
        // Only one load may be outstanding, and isLoadPending is reset only in onFrameLoaded. A
        // call made while stopped or mid-load therefore does nothing.
        if (!isRunning || isLoadPending) {
            return;
        }

        isLoadPending = true;
        // The delay and the index are read after advancing. For example, with an uptime of 1000
        // and a delay of 100, the frame is posted for 1100; if decoding finishes later than that,
        // the handler delivers it as soon as it can.
        sequence.advance();

        // Time at which this frame should be shown
        long targetTime = SystemClock.uptimeMillis() + sequence.getFrameDelay();

        // Once loaded, the target posts itself to the handler at targetTime.
        FrameTarget target = new FrameTarget(handler, sequence.getCurrentIndex(), targetTime);

        // Every request gets a new random FrameKey. Since keys compare equal only when they share
        // a UUID, no request ever matches an earlier one.
        requestBuilder.signature(new FrameKey()).into(target);
    }


    // Called when the frame associated with the given target is loaded.
    void onFrameLoaded(FrameTarget target) {
        // After destroy(), a newly loaded frame is only released through MSG_CLEAR, and no further
        // frame is requested.
        if (isDestroyed) {
            handler.obtainMessage(MSG_CLEAR, target).sendToTarget();
            return;
        }

        // The previous frame is cleared after the listener has been told about the new one, so the
        // bitmap being shown stays valid until it is replaced.
        FrameTarget previousFrame = currentFrame;
        currentFrame = target;
        listener.onFrameReady(target.index);

        if (previousFrame != null) {
            handler.obtainMessage(MSG_CLEAR, previousFrame).sendToTarget();
        }

        // Request the next frame
        isLoadPending = false;
        // isLoadPending must be false here or the guard in loadNextFrame would end the chain; if
        // stopRunning() was called, the chain ends anyway.
        loadNextFrame();
    }

    static class FrameTarget extends SimpleTarget<Bitmap>  {
        private final Handler handler;
        private final int index;
        private final long targetTime;
        private Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource() {
            return resource;
        }

        @Override
        public void onResourceReady(Bitmap resource, ResourceReadyCallback<? super Bitmap> glideAnimation) {
            this.resource = resource;
            // The target posts itself instead of calling the loader, so delivery happens on the
            // handler's thread at targetTime.
            Message msg = handler.obtainMessage(MSG_FRAME_LOADED, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

    private static final int MSG_FRAME_LOADED = 1;
    private static final int MSG_CLEAR = 2;

    /**
     * A Handler callback that handles loaded frames and clears released targets.
     */
    private class FrameHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // MSG_FRAME_LOADED is consumed by returning true. MSG_CLEAR releases the target
            // through ImageLoader3.clearTarget and falls through to return false.
            if (msg.what == MSG_FRAME_LOADED) {
                FrameTarget target = (FrameTarget) msg.obj;
                onFrameLoaded(target);
                return true;
            } else if (msg.what == MSG_CLEAR) {
                FrameTarget target = (FrameTarget) msg.obj;
                ImageLoader3.clearTarget(target);
            }
            // This indicates that we want to keep processing this message.
            return false;
        }
    }

    /**
     * Identity rests solely on the UUID, and hashCode uses the same UUID, so it stays consistent
     * with equals.
     */
    static class FrameKey implements CacheKey {

        private final UUID id;

        public FrameKey() {
            this(UUID.randomUUID());
        }

        FrameKey(UUID id) {
            this.id = id;
        }

        @Override
        public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FrameKey) {
                FrameKey other = (FrameKey) obj;
                return other.id.equals(id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }
}
