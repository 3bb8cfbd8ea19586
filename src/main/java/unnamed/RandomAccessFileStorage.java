/*
 * Adapts a read-write RandomAccessFile to the FileOutput interface by passing each truncate, seek,
 * write, sync and close call straight to the file. The nested Factory opens such storage for a
 * given File and reports that seeking is supported.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A storage implementation based on a {@link RandomAccessFile}.
 */
public class RandomAccessFileStorage implements FileOutput {
  private final RandomAccessFile file;

  RandomAccessFileStorage(File file) throws FileNotFoundException {
    // Mode "rw" creates the file if it is absent, and throws FileNotFoundException if the file
    // cannot be opened.
    this.file = new RandomAccessFile(file, "rw");
  }

  @Override
  public void truncate(long value) throws IOException {
    file.setLength(value);
  }

  @Override
  public void seek(long value) throws IOException {
    file.seek(value);
  }

  @Override
  public void sync2() throws IOException {
    // Blocks until written data reaches the storage device.
    file.getFD().sync();
  }

  @Override
  public void close() throws IOException {
    file.close();
  }

  @Override
  public void write(byte[] buffer, int offs, int len) throws IOException {
    file.write(buffer, offs, len);
  }

  public static class Factory implements FileStorageHelper.StorageCreator {
    @Override
    public FileOutput open(File file) throws FileNotFoundException {
      return new RandomAccessFileStorage(file);
    }

    @Override
    public boolean supportsSeek() {
      return true;
    }
  }
}
