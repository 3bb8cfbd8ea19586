/*
 * Gathers popup settings through chained setters, then build inflates the layout and creates the
 * PopupWindow from them, and show places it on screen and dims what lies behind. The setters only
 * store values, so they take effect only if called before build. getContentView, show and dismiss
 * all use the window that build creates, so build must run first. A field that is never set keeps
 * the Java default: zero width and height, not focusable, a colour of 0 (transparent), and a dim
 * amount of 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Builds a popup window from a layout; shown, it dims the screen behind it by the dim amount.
 */
public final class PopupWindowBuilder {
    private final Context context;
    private int layoutRes;
    private int width;
    private int height;
    private int animationStyle;
    private boolean focusable;
    private boolean outsideTouchable;
    private float dimAmount;
    private int backgroundColor;
    private ViewGroup parent;
    private PopupWindow.OnDismissListener dismissListener;
    private PopupWindow window;

    public PopupWindowBuilder(Context context) {
        this.context = context;
    }

    public PopupWindowBuilder setLayout(int layoutRes, int width, int height) {
        this.layoutRes = layoutRes;
        this.width = width;
        this.height = height;
        return this;
    }

    public PopupWindowBuilder setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupWindowBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public PopupWindowBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public PopupWindowBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public PopupWindowBuilder setParent(ViewGroup parent) {
        this.parent = parent;
        return this;
    }

    public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public PopupWindowBuilder build() {
        // Inflating against parent without attaching gives the layout's root the parent's kind of
        // layout params without adding it to the parent; a null parent is allowed.
        View content = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        window = new PopupWindow(content, width, height, focusable);
        window.setAnimationStyle(animationStyle);
        window.setOutsideTouchable(outsideTouchable);
        // A backgroundColor of 0 gives a fully transparent background drawable.
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setOnDismissListener(dismissListener);
        return this;
    }

    public View getContentView() {
        return window.getContentView();
    }

    public void show(View anchor, int gravity, int x, int y) {
        window.showAtLocation(anchor, gravity, x, y);
        // The root view of the content belongs to the popup's own window, and it carries
        // WindowManager.LayoutParams only once showAtLocation has attached it, so the dimming has
        // to come after showing.
        View container = window.getContentView().getRootView();
        if (container.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
            // FLAG_DIM_BEHIND darkens everything behind this window by dimAmount, from 0 (no
            // change) to 1 (black); for example, 0.5 half-darkens the screen. updateViewLayout
            // then applies the changed params to the window that is already showing.
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = dimAmount;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
        }
    }

    public void dismiss() {
        window.dismiss();
    }
}
