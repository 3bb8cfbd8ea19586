// Stands in for the CircleMenu view library's OnMenuSelectedListener (not served).
package galvinex.com.common.view.circlemenu;

public interface OnMenuSelectedListener {
    void onMenuSelected(int buttonIndex);
}
