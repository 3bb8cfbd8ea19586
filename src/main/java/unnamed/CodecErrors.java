package unnamed;

import android.media.MediaCodec;

/**
 * Helpers to take action on media codec errors.
 */
public final class CodecErrors {
    /**
     * Extracts whether the exception is recoverable.
     *
     * @param mediaCodecException The input exception.
     */
    public static boolean isRecoverable(MediaCodec.CodecException mediaCodecException) {
        // True when the codec can recover by being stopped, configured and started again.
        return mediaCodecException.isRecoverable();
    }

}
