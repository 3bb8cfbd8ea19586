/*
 * A sticker that draws a background drawable and a block of text under the matrix transform from
 * TransformableItem. Its size is always the drawable's intrinsic size: drawableBounds covers all
 * of it, and textBounds covers either all of it or a nine-patch's padded inner area. setText
 * stores the text and scales textPaint to fill the width. updateLayout then shrinks the size from
 * maxTextSize until the text fits textBounds, truncates with an ellipsis if needed, and builds
 * layout. draw reads layout without a null check, so updateLayout must have run with text and
 * positive bounds before the first draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import galvinex.com.gcard.R;

public class TextSticker extends TransformableItem {

    /**
     * Starts locked; within this class it is only read and written through isLocked and setLocked.
     */
    private boolean locked = true;

    private Drawable drawable;
    private Rect drawableBounds;

    private String text;
    private StaticLayout layout;
    private TextPaint textPaint;
    private Rect textBounds;
    /**
     * Filled by getPadding when a nine-patch is set, and used to inset textBounds.
     */
    private Rect textPadding = new Rect();

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0;

    private Layout.Alignment alignment;

    private float maxTextSize;
    private float minTextSize;

    private StickerIcon[] icons;

    private Context context;

    public TextSticker(Context context, StickerCallback callback) {
        this(context, null, callback);
    }

    public TextSticker(Context context, Drawable drawable, StickerCallback callback) {
        this.context = context;
        this.drawable = drawable;
        // The fallback drawable matters because getWidth() and getHeight() read the drawable's
        // intrinsic size, so the bounds below depend on it.
        if (drawable == null) {
            this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        }
        matrix = new Matrix();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);

        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
        textBounds = new Rect(0, 0, getWidth(), getHeight());

        // Converts using scaledDensity, so at a scaledDensity of 2 the range runs from 12px to
        // 64px.
        minTextSize = spToPx(6);
        maxTextSize = spToPx(32);

        alignment = Layout.Alignment.ALIGN_CENTER;

        textPaint.setTextSize(maxTextSize);

        initIcons(callback);
    }

    private static final float DEFAULT_TEXT_SIZE = 48f;

    /**
     * Measures the text at 48px, then scales linearly so its width matches projWidth; e.g.
     * projWidth 300 and a measured width of 200 give a size of 72.
     */
    private void fitTextToWidth(Paint paint, float projWidth, String text) {
        paint.setTextSize(DEFAULT_TEXT_SIZE);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        float size = (projWidth * DEFAULT_TEXT_SIZE) / width;
        paint.setTextSize(size);
    }

    private void initIcons(StickerCallback callback) {
        // Only one icon is created, and it carries the callback passed to the constructor.
        StickerIcon iconEdit = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.gcard_icon_edit), 1);
        iconEdit.setListener(callback);
        icons = new StickerIcon[]{iconEdit};
    }

    private float spToPx(float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }


    private int measureTextHeight(CharSequence text, int boxWidth, float textSize) {
        // Changes the size of the shared textPaint as a side effect; updateLayout sets the final
        // size afterwards.
        textPaint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, textPaint, boxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return layout.getHeight();
    }

    public void updateLayout() {
        int boxHeight = textBounds.height();
        int boxWidth = textBounds.width();

        CharSequence text = getText();

        // Returning here leaves layout unchanged, which is still null if no layout was built
        // before.
        if (text == null || boxHeight <= 0 || boxWidth <= 0 || this.maxTextSize <= 0) {
            return;
        }

        float targetTextSize = this.maxTextSize;
        int textHeight = measureTextHeight(text, boxWidth, targetTextSize);
        // Steps down 2px at a time, clamped at minTextSize; e.g. from 64 with a minimum of 12 it
        // tries 64, 62, 60 and so on, stopping at 12 at the latest.
        while (textHeight > boxHeight && targetTextSize > this.minTextSize) {
            targetTextSize = Math.max(targetTextSize - 2, this.minTextSize);
            textHeight = measureTextHeight(text, boxWidth, targetTextSize);
        }

        // Still too tall at the minimum size: cut the text off with an ellipsis
        if (targetTextSize == this.minTextSize && textHeight > boxHeight) {
            // Works on a copy, so measuring for truncation leaves textPaint untouched.
            TextPaint paint = new TextPaint(textPaint);
            paint.setTextSize(targetTextSize);
            StaticLayout layout = new StaticLayout(text, paint, boxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int lastLine = layout.getLineForVertical(boxHeight) - 1;

                if (lastLine >= 0) {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = paint.measureText("…");

                    // Drops one character at a time from the end of the last kept line until the
                    // line plus the ellipsis fits within boxWidth.
                    while (boxWidth < lineWidth + ellipseWidth) {
                        lineWidth = paint.measureText((text.subSequence(start, --end).toString()));
                    }
                    // setText also rescales textPaint through fitTextToWidth, but the next step
                    // sets the size back to targetTextSize.
                    setText(text.subSequence(0, end) + "…");
                }
            }
        }

        textPaint.setTextSize(targetTextSize);
        // Built from this.text, so any truncation made above is what gets drawn.
        layout = new StaticLayout(this.text, textPaint, textBounds.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
    }


    public String getText() {
        return text;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // With a nine-patch the text area is inset by its padding; e.g. a 200x100 drawable with
        // 10px padding on every side gives textBounds (10, 10, 190, 90).
        if (drawable instanceof NinePatchDrawable) {
            // reset text padding
            drawable.getPadding(textPadding);
            textBounds.set(textPadding.left, textPadding.top,
                    this.drawable.getIntrinsicWidth() - textPadding.right,
                    this.drawable.getIntrinsicHeight() - textPadding.bottom);
            Logger2.d("Sticker", "drawable->[" + this.drawable.getIntrinsicWidth() + ", " + this.drawable.getIntrinsicHeight() + "]");
            Logger2.d("Sticker", "padding->" + textPadding.toString());
            Logger2.d("Sticker", "mTextRect->" + textBounds.toString());
        } else {
            textBounds.set(0, 0, getWidth(), getHeight());
        }
        // The background always fills the new drawable's full intrinsic size.
        drawableBounds.set(0, 0, getWidth(), getHeight());
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    public void setText(String text) {
        this.text = text;
        // Fits the text to the full sticker width, not to textBounds.
        fitTextToWidth(textPaint, getWidth(), text);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    @Override
    public void draw(Canvas canvas) {
        // Each part is drawn between its own save and restore, so the matrix concat does not build
        // up across the two passes.
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(drawableBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        canvas.concat(matrix);
        // add padding
        if (textBounds.width() == getWidth()) {
            // A full-width text area is centred vertically in the sticker; e.g. a height of 100
            // and a layout height of 40 translate down by 30. Both heights are halved with integer
            // division.
            canvas.translate(0, getHeight() / 2 - layout.getHeight() / 2);
        } else {
            // Otherwise the text is moved to the padded area's corner and centred within that
            // area's height.
            canvas.translate(textBounds.left, textBounds.top + textBounds.height() / 2 - layout.getHeight() / 2);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        // Width and height both come from the drawable, so changing the drawable changes the
        // sticker's size.
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }
}
