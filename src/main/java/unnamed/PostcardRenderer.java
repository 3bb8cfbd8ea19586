package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import sticker.StickerView;

/**
 * Draws a verse layer of the postcard and captures the finished card. A layer (ItemSpec) gives its
 * background art (size), its text colour (position), whether the text can be moved (enabled), and
 * the text's margins as parts of the card's width and height (values: left, top, right, bottom).
 */
public final class PostcardRenderer {
    private PostcardRenderer() {
    }

    /**
     * The layer's page: layout_verse_layer with the background and the text, or, for a movable
     * text, a StickerView on the background with the text as a sticker (unlocked while the card is
     * locked for cropping).
     */
    public static View createView(Context context, ItemSpec layer, ViewGroup layout, boolean locked) {
        if (layer.isEnabled()) {
            StickerView stickerView = new StickerView(context);
            stickerView.setBackgroundResource(layer.getSize());
            stickerView.setLocked(!locked);
            stickerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left <= 0) return;
                    stickerView.removeOnLayoutChangeListener(this);
                    GradientDrawable box = new GradientDrawable();
                    box.setColor(Color.TRANSPARENT);
                    box.setSize((right - left) * 4 / 5, (bottom - top) / 2);
                    TextSticker sticker = new TextSticker(context, box, null);
                    sticker.setTextColor(layer.getPosition());
                    sticker.setText(text(layer));
                    sticker.updateLayout();
                    stickerView.addSticker(sticker);
                }
            });
            return stickerView;
        }
        ((ImageView) layout.findViewById(R.id.verse_background)).setImageResource(layer.getSize());
        TextView title = layout.findViewById(R.id.verse_title);
        TextView content = layout.findViewById(R.id.verse_content);
        title.setText(layer.getTitle());
        content.setText(layer.getDescription());
        title.setTextColor(layer.getPosition());
        content.setTextColor(layer.getPosition());
        Float[] margins = layer.getValues();
        if (margins != null) {
            View text = layout.findViewById(R.id.verse_text);
            layout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                int width = right - left;
                int height = bottom - top;
                text.setPadding((int) (margins[0] * width), (int) (margins[1] * height), (int) (margins[2] * width), (int) (margins[3] * height));
            });
        }
        return layout;
    }

    private static String text(ItemSpec layer) {
        return layer.getTitle().isEmpty() ? layer.getDescription() : layer.getTitle() + "\n" + layer.getDescription();
    }

    /** The view as it is drawn now, at its size. */
    public static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
