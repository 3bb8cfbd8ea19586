/*
 * Decodes a GIF byte stream into a GifDrawable wrapped in a ProgressTask. decode first buffers the
 * whole stream. It then borrows a header reader and a frame decoder from synchronized pools,
 * parses the header, decodes the first frame, and builds the drawable from the header, the bytes
 * and that frame. Both borrowed objects go back to their pools in a finally block. Null is
 * returned when the header has no frames, its status is nonzero, or no first frame can be
 * produced.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    /**
     * Used by every instance built with the public constructor, so parsers and decoders are reused
     * across decoder instances; each pool synchronizes on itself.
     */
    private static final GifHeaderParserPool defaultParserPool = new GifHeaderParserPool();
    private static final GifDecoderPool defaultDecoderPool = new GifDecoderPool();

    private final Context context;
    private final BitmapPool bitmapPool;
    private final GifDecoderPool decoderPool;
    private final BitmapPoolAdapter frameLoader;
    private final GifHeaderParserPool parserPool;

    public GifStreamDecoder(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, defaultParserPool, defaultDecoderPool);
    }

    /**
     * Lets callers supply their own pools in place of the static defaults.
     */
    GifStreamDecoder(Context context, BitmapPool bitmapPool, GifHeaderParserPool parserPool, GifDecoderPool decoderPool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
        this.decoderPool = decoderPool;
        // Adapts the bitmap pool to the frame decoder's bitmap provider; the same adapter is also
        // handed to each drawable created here.
        this.frameLoader = new BitmapPoolAdapter(bitmapPool);
        this.parserPool = parserPool;
    }

    @Override
    public ProgressTask decode(InputStream inputStream, int width, int height) {
        // The stream is read fully first because the header reader and the drawable both work on
        // the complete byte array.
        byte[] bArrReadAllBytes = readAllBytes(inputStream);
        GifHeaderReader gifHeaderParser = this.parserPool.obtain(bArrReadAllBytes);
        GifFrameDecoder gifDecoder = this.decoderPool.obtain(this.frameLoader);
        // The finally block returns both borrowed objects even when decoding throws or yields
        // null, so each one is cleared and goes back to its pool.
        try {
            return decodeFrames(bArrReadAllBytes, width, height, gifHeaderParser, gifDecoder);
        } finally {
            this.parserPool.release(gifHeaderParser);
            this.decoderPool.release(gifDecoder);
        }
    }

    /**
     * Returns all bytes read up to end of stream. An IOException is logged, and the bytes read
     * before it are still returned, so a failed read gives a short or empty array instead of an
     * exception.
     */
    private static byte[] readAllBytes(InputStream inputStream) {
        // Reads in 16384-byte chunks; the output stream grows past its initial capacity as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int i = inputStream.read(bArr);
                if (i == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, i);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            Log.w("GifResourceDecoder", "Error reading data from stream", e);
        }
        return byteArrayOutputStream.toByteArray();
    }

    private ProgressTask decodeFrames(byte[] data, int width, int height, GifHeaderReader parser, GifFrameDecoder decoder) {
        GifHeaderInfo header = parser.readHeader();
        // Only a header with frames and no error status can be decoded
        if (header.getFrameCount() <= 0 || header.getStatus() != 0) {
            return null;
        }
        // Decoding the first frame now means a drawable is built only when at least one frame can
        // be produced; that bitmap becomes the drawable's first frame.
        Bitmap firstFrame = getNextFrame(decoder, header, data);
        if (firstFrame == null) {
            return null;
        }
        IdentityTransformation<Bitmap> transformation = IdentityTransformation.get();
        GifDrawable gifDrawable = new GifDrawable(this.context, this.frameLoader, this.bitmapPool, transformation, width, height, header, data, firstFrame);
        return new ProgressTask(gifDrawable);
    }

    /**
     * Order matters: setData binds the header and bytes, advance moves to the first frame, and
     * only then does getNextFrame render it.
     */
    private Bitmap getNextFrame(GifFrameDecoder decoder, GifHeaderInfo header, byte[] data) {
        decoder.setData(header, data);
        decoder.advance();
        return decoder.getNextFrame();
    }

    @Override
    public String getId() {
        // Every instance reports the same empty identifier.
        return "";
    }

    static class GifDecoderPool {
        private final Queue<GifFrameDecoder> pool = Utils.newQueue(0);

        public GifFrameDecoder obtain(GifFrameDecoder.BitmapProvider bitmapProvider) {
            GifFrameDecoder result;
            synchronized (this) {
                // poll returns null on an empty queue, and only then is a decoder created; a
                // reused decoder keeps the provider it was built with and ignores the argument.
                result = pool.poll();
                if (result == null) {
                    result = new GifFrameDecoder(bitmapProvider);
                }
            }
            return result;
        }

        public void release(GifFrameDecoder decoder) {
            synchronized (this) {
                // Each decoder is cleared before it re-enters the pool, so cleared decoders are
                // what later callers receive.
                decoder.clear();
                pool.offer(decoder);
            }
        }
    }

    static class GifHeaderParserPool {
        private final Queue<GifHeaderReader> pool = Utils.newQueue(0);

        public GifHeaderReader obtain(byte[] data) {
            GifHeaderReader result;
            synchronized (this) {
                result = pool.poll();
                if (result == null) {
                    result = new GifHeaderReader();
                }
                // setData's return value is kept, so the reader handed out is whatever setData
                // returns for these bytes.
                result = result.setData(data);
            }
            return result;
        }

        public void release(GifHeaderReader parser) {
            synchronized (this) {
                parser.clear();
                pool.offer(parser);
            }
        }
    }
}
