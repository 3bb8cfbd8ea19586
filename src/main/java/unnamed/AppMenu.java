/*
 * Android Menu subtype that declares no members of its own.
 */
package unnamed;

import android.view.Menu;

public interface AppMenu extends Menu {}
