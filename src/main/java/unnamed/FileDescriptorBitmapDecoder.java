/*
 * Decodes a ParcelFileDescriptor into a Bitmap at the requested width, height and format using a
 * FileDescriptorDecoder and a bitmap pool. The bitmap is then wrapped as a BitmapResource tied to
 * that pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  private final FileDescriptorDecoder pool;
  private final BitmapPool bitmapPool;
  /**
   * Set once at construction and passed to every decode.
   */
  private DecodeFormat decodeFormat;

  public FileDescriptorBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    // Creates its own FileDescriptorDecoder.
    this(new FileDescriptorDecoder(), bitmapPool, decodeFormat);
  }

  public FileDescriptorBitmapDecoder(
      FileDescriptorDecoder pool, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    this.pool = pool;
    this.bitmapPool = bitmapPool;
    this.decodeFormat = decodeFormat;
  }

  @Override
  public Dispatchable<Bitmap> decode(ParcelFileDescriptor source, int width, int height)
      throws IOException {
    Bitmap bitmap =
        pool.decode(source, bitmapPool, width, height, decodeFormat);
    // The resource is given the same pool that was used for decoding.
    return BitmapResource.obtain(bitmap, bitmapPool);
  }

  @Override
  public String getId() {
    // The id is a fixed string, so every instance reports the same id whatever its pool or format.
    return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";
  }
}
