/*
 * Processes a bitmap by handing it and the stored float to BitmapFilters.applyContrast.
 */
package unnamed;

import android.graphics.Bitmap;

public class CornerTransform implements BitmapProcessor {



    private float radius;

    public  CornerTransform(float radius){
        this.radius = radius;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return BitmapFilters.applyContrast(radius,bitmap);
    }
}
