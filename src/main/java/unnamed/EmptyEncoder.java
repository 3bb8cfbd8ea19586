/*
 * A shared encoder that writes nothing to the stream and always reports false from encode.
 */
package unnamed;

import java.io.OutputStream;

public class EmptyEncoder<T> implements ResourceDecoder2<T> {
  private static final EmptyEncoder<?> instance = new EmptyEncoder<>();

  /** Returns an empty encoder. */
  public static <T> EmptyEncoder<T> get() {
    // One instance serves every T, because the encoder holds no state and never reads the data.
    return (EmptyEncoder<T>) instance;
  }

  @Override
  public boolean encode(Dispatchable<T> data, OutputStream os) {
    return false;
  }

  @Override
  public String getId() {
    return "";
  }
}
