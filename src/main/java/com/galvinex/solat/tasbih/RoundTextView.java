/*
 * Draws a circle behind the text: a white fill inset from the edges, then a coloured ring over the
 * same bounds, then the usual text, switching one shared Paint's style and colour between passes.
 */
package com.galvinex.solat.tasbih;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private RectF bounds = new RectF();
    private Paint paint = new Paint();
    private float strokeInset;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeInset = dpToPx(6);

        // setting up paint
        paint.setStrokeWidth(dpToPx(10));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // antialiasing
    }

    /**
     * Converts dp to pixels by the display density plus 0.5; at density 2, 6 dp is 12.5 px.
     */
    private float dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 10 dp stroke straddles the bounds, so 5 dp of it lies inside the 6 dp inset and the
        // ring stays in the view.
        bounds.set(strokeInset, strokeInset, (int) (getWidth() - strokeInset), (int) (getHeight() - strokeInset));

        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#14B297"));
        canvas.drawArc(bounds, 0, 360, false, paint);

        super.onDraw(canvas);
    }
}
