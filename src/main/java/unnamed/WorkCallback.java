/*
 * Notified with lists of ids when work fails or is deleted.
 */
package unnamed;

import java.util.List;

public interface WorkCallback {
  void onFailed(List<String> id);

  void onDeleted(List<String> id);
}
