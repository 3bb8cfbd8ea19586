/*
 * Holds a File by passing it to the DataHolder constructor.
 */
package unnamed;

import java.io.File;

public class FileResource extends DataHolder<File> {
  public FileResource(File file) {
    super(file);
  }
}
