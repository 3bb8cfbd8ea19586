/*
 * Builds one bottom-menu row whose label reflects the host fragment's mute state and whose click
 * toggles that state and closes the popup. The fragment must implement MuteMenuProvider, since
 * both setup and click cast it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvinex.solat.R;

public class MuteMenuItem implements BottomMenuAction {
    @Override
    public View createView(final Fragment fragment, ViewGroup viewGroup, final PopupWindow popupWindow) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bottom_menu, viewGroup, false);
        // A fragment that does not implement MuteMenuProvider fails here with ClassCastException.
        MuteMenuProvider provider = (MuteMenuProvider) fragment;
        boolean mute = provider.isMuted();
        int icon = provider.getIcon();
        ImageView imageView = view.findViewById(R.id.item_bottom_menu_icon);
        TextView textView = view.findViewById(R.id.item_bottom_menu_label);
        // Only the label differs between branches; the icon always comes from the provider.
        if (mute) {
            imageView.setImageResource(icon);
            textView.setText(R.string.unmute_all);
        } else {
            imageView.setImageResource(icon);
            textView.setText(R.string.mute_all);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is computed once at creation and is not refreshed here after toggling.
                MuteMenuProvider provider = (MuteMenuProvider) fragment;
                provider.toggleMute();
                popupWindow.dismiss();
            }
        });
        return view;
    }
}
