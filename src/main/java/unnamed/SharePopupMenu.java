/*
 * Shows a share sheet anchored to a view and turns taps on its buttons into share actions. The
 * fluent setters store an image, a share-to-Mg flag and a listener. showPopup builds the window
 * from the menu_share layout, wires every button to one click handler, then shows the window at
 * the bottom of the anchor. The handler reads the flag, listener and image at tap time, but the
 * switch's visibility is fixed when the popup is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.Toast;

import galvinex.com.common.R;

public class SharePopupMenu {
    private Context context;
    private String url;
    private String title;
    private String text;
    private Bitmap shareImage;
    /**
     * Off by default, which hides the switch and forces share-to-Mg to false for every channel.
     */
    private boolean shareToMgEnabled = false;
    private ShareListener listener;

    public SharePopupMenu(Context context, String url, String title, String text) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.text = text;
    }

    /**
     * Tags only http and https links with the channel: a link with no query gains ?source= plus
     * the channel, and one already containing ? gains &source= instead. Other schemes pass through
     * unchanged, and a null url throws here.
     */
    private String appendSourceParam(String url, String source) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "source=" + source;
    }

    public interface ShareListener {
        void onShare(String channel, boolean shareToMg);
    }


    private void setupButtons(PopupWindowBuilder popup, String url) {
        View root = popup.getContentView();
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is read only when the feature is on, since it is hidden otherwise.
                boolean shareToMg = shareToMgEnabled && ((Switch) root.findViewById(R.id.switch_share_to_mg)).isChecked();
                boolean availablePkg = true;
                // Each of the three fixed app channels notifies the listener before trying its
                // package, so the listener hears about a share even when that app is missing.
                if (v.getId() == R.id.share_fb) {
                    if (listener != null) listener.onShare("facebook", shareToMg);
                    availablePkg = ShareIntents.shareToPackage(context, "com.facebook.katana",
                            appendSourceParam(url, "facebook"), shareImage);
                } else if (v.getId() == R.id.share_whatsapp) {
                    if (listener != null) listener.onShare("whatsapp", shareToMg);
                    availablePkg = ShareIntents.shareToPackage(context, "com.whatsapp",
                            appendSourceParam(url, "whatsapp"), shareImage);
                } else if (v.getId() == R.id.share_ins) {
                    if (listener != null) listener.onShare("instagram", shareToMg);
                    availablePkg = ShareIntents.shareToPackage(context, "com.instagram.android",
                            appendSourceParam(url, "instagram"), shareImage);
                } else {
                    // The generic channel always reports false for share-to-Mg, and it shares the
                    // image instead of the link whenever one is set. availablePkg stays true here,
                    // so the popup closes.
                    if (listener != null) listener.onShare("others", false);
                    if (shareImage == null) {
                        ShareIntents.shareUrl(context,
                                appendSourceParam(url, "others"));
                    } else {
                        ShareIntents.shareImage(context, shareImage);
                    }
                }
                // A false result from shareToPackage keeps the popup open and shows a
                // not-installed toast.
                if (availablePkg) {
                    popup.dismiss();
                } else {
                    Toast.makeText(root.getContext(), R.string.app_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        root.findViewById(R.id.share_fb).setOnClickListener(onClick);
        root.findViewById(R.id.share_whatsapp).setOnClickListener(onClick);
        root.findViewById(R.id.share_ins).setOnClickListener(onClick);
        root.findViewById(R.id.share_more).setOnClickListener(onClick);
        if (shareToMgEnabled) {
            root.findViewById(R.id.switch_share_to_mg).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.switch_share_to_mg).setVisibility(View.GONE);
        }
    }

    public SharePopupMenu setImage(Bitmap bitmap) {
        shareImage = bitmap;
        return this;
    }

    public SharePopupMenu setShareToMg(boolean shareToMg) {
        this.shareToMgEnabled = shareToMg;
        return this;
    }

    public SharePopupMenu setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Same as showPopup, but with a dismiss listener that does nothing.
     */
    public void show3(ViewGroup relative, View tgAnchor) {
        showPopup(relative, tgAnchor, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void showPopup(ViewGroup relative, View tgAnchor,
                          PopupWindow.OnDismissListener dismissListener) {
        PopupWindowBuilder popup = new PopupWindowBuilder(context)
                .setLayout(R.layout.menu_share, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.MenuWindowAnim)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimAmount(0.3f)
                .setBackgroundColor((Color.BLACK))
                .setParent(relative)
                .setOnDismissListener(dismissListener).build();
        setupButtons(popup, url);
        popup.show(tgAnchor, Gravity.BOTTOM, 0, 0);
    }
}
