package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * Stands in for the obfuscated name of androidx's PopupMenu: a getMenu, b getMenuInflater,
 * c setOnMenuItemClickListener, d show.
 */
public class d81 extends PopupMenu {
    public d81(Context context, View anchor) {
        super(context, anchor);
    }

    public Menu a() {
        return getMenu();
    }

    public MenuInflater b() {
        return getMenuInflater();
    }

    public void c(OnMenuItemClickListener listener) {
        setOnMenuItemClickListener(listener);
    }

    public void d() {
        show();
    }
}
