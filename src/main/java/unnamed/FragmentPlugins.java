/*
 * Builds a PluginManager for a fragment, choosing plugins by the marker interfaces the fragment
 * implements. A fragment that implements several gets each matching plugin, added in the order
 * checked here. The font size and brightness menus are also attached to the manager's plugin host
 * and receive the fragment as their listener.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentPlugins {

    public static PluginManager createPluginManager(Context context, Fragment fragment) {
        PluginManager manager = new PluginManager(context, fragment);
        // special plugins
        if(fragment instanceof VerseMenuHost){
            manager.addPlugin(new VerseMenuAction());
        }

        // The reset item later casts the fragment to Resettable on click, and this check
        // guarantees that cast holds.
        if(fragment instanceof Refreshable){
            manager.addPlugin(new RefreshMenuItem());
        }
        if(fragment instanceof Resettable){
            manager.addPlugin(new ResetMenuItem());
        }
        if(fragment instanceof MuteMenuProvider) {
            manager.addPlugin(new MuteMenuItem());
        }
        if(fragment instanceof SpecialMenuHost) {
            manager.addPlugin(new SpecialMenuItem());
        }

        // menu plugins
        if(fragment instanceof FontSizeHost ) {
            manager.addMenuPlugin(new FontSizeMenu(context, (FontSizeHost) fragment).attach(manager.getPluginHost()));
        }
        if(fragment instanceof BrightnessListener) {
            manager.addMenuPlugin(new BrightnessMenu(context, (BrightnessListener) fragment).attach(manager.getPluginHost()));
        }
        return manager;
    }
}
