// Stands in for the CircleMenu view library (not served): a main round button that opens and closes
// a row of sub buttons; tapping a sub button closes the menu and reports its index.
package galvinex.com.common.view.circlemenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleMenu extends LinearLayout {
    private final List<ImageButton> subMenus = new ArrayList<>();
    private ImageButton mainMenu;
    private int openIcon;
    private int closeIcon;
    private boolean opened;
    private OnMenuSelectedListener listener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public CircleMenu addSubMenu(int color, int iconRes) {
        final ImageButton button = button(color, iconRes);
        final int index = subMenus.size();
        button.setVisibility(opened ? VISIBLE : GONE);
        button.setOnClickListener(v -> {
            toggle();
            if (listener != null) listener.onMenuSelected(index);
        });
        subMenus.add(button);
        addView(button, index);
        return this;
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        mainMenu = button(color, openIcon);
        mainMenu.setOnClickListener(v -> toggle());
        addView(mainMenu);
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void toggle() {
        opened = !opened;
        // Sub buttons appear and disappear at once, with no animation, unlike the CircleMenu
        // library, which animates them open and closed.
        for (ImageButton button : subMenus) button.setVisibility(opened ? VISIBLE : GONE);
        if (mainMenu != null) mainMenu.setImageResource(opened ? closeIcon : openIcon);
    }

    private ImageButton button(int color, int iconRes) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(iconRes);
        button.setBackgroundTintList(ColorStateList.valueOf(color));
        return button;
    }
}
