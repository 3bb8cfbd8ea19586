/*
 * Turns a string model into a Uri and hands it to a Uri model loader, keeping the requested width
 * and height.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class UriFromStringLoader<T> implements ModelLoader<String, T> {
  private final ModelLoader<Uri, T> modelLoader;

  public UriFromStringLoader(ModelLoader<Uri, T> modelLoader) {
    this.modelLoader = modelLoader;
  }

  private static Uri toUri(String model) {
    return Uri.fromFile(new File(model));
  }

  @Override
  public Job<T> buildLoadData(String model, int width, int height) {
    // A null or empty model yields null, so no load is built.
    if (TextUtils.isEmpty(model)) {
      return null;
    }
    Uri uri;
    if (model.startsWith("/")) {
      uri = toUri(model);
    } else {
      uri = Uri.parse(model);
      String scheme = uri.getScheme();
      if (scheme == null) {
        uri = toUri(model);
      }
    }

    return modelLoader.buildLoadData(uri, width, height);
  }
}
