/*
 * Wraps a GifDrawable. Its size is the raw GIF bytes plus the first frame's bitmap, and recycling
 * stops the animation before releasing it.
 */
package unnamed;

public class ProgressTask extends DrawableResource<GifDrawable> {

  public ProgressTask(GifDrawable delegate) {
    super(delegate);
  }

  @Override
  public int getSize() {
    return drawable.getData().length + Utils.getBitmapByteSize(drawable.getFirstFrame());
  }

  @Override
  public void recycle() {
    drawable.stop();
    drawable.recycle();
  }
}
