/*
 * Decodes a File into itself by wrapping it in a FileResource, ignoring the requested width and
 * height.
 */
package unnamed;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder<File, File> {

  @Override
  public Resource<File> decode(File file, int width, int height) {
    return new FileResource(file);
  }

  @Override
  public String getId() {
    return "";
  }
}
