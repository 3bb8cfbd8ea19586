// Stand-in for MagicIndicator's CircleNavigator (not served): one circle per page, the selected one
// filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleNavigator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int selected;

    public CircleNavigator(Context context) {
        super(context);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        invalidate();
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius and spacing follow the view's height here, while CircleNavigator uses fixed dp
        // defaults that setRadius and setCircleSpacing change.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (circleCount - 1)) / 2;
        for (int i = 0; i < circleCount; i++) {
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
