/*
 * Base for a drawable item positioned by an Android Matrix. Subclasses supply draw, width and
 * height, and the base derives rotation, scale, mapped corners, center and hit tests from that
 * matrix. The matrix field is read without a null check, so it must be assigned before these
 * methods run. Equality compares only id, which is -1 until setId is called.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class TransformableItem {
    protected boolean flippedX;
    protected boolean flippedY;
    protected int id = -1;
    protected Matrix matrix;
    protected String label = "";
    /**
     * Reused by valueAt; the indexes follow the Matrix.getValues order, where 0 is scale-x, 1 is
     * skew-x and 3 is skew-y.
     */
    private float[] matrixValues = new float[9];

    public abstract void draw(Canvas canvas);

    private float valueAt(Matrix matrix, int index) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[index];
    }

    // Radians to degrees
    private float rotationOf(Matrix matrix) {
        // For a pure rotation by angle a, skew-x is -sin a and scale-x is cos a, so negating atan2
        // gives back a.
        return (float) (-(Math.atan2(valueAt(matrix, 1), valueAt(matrix, 0)) * 57.29577951308232d));
    }

    private float scaleOf(Matrix matrix) {
        // Length of the matrix's first column, so a scale of 2 gives 2 at any rotation.
        return (float) Math.sqrt(Math.pow(valueAt(matrix, 0), 2.0d) + Math.pow(valueAt(matrix, 3), 2.0d));
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public float getRotation() {
        return rotationOf(this.matrix);
    }

    public float getScale() {
        return scaleOf(this.matrix);
    }

    public ControlPoint[] getControlPoints() {
        return null;
    }

    public abstract int getHeight();

    public abstract int getWidth();

    public float[] getBasePoints() {
        // Returns the corners as x,y pairs in the order top-left, top-right, bottom-left,
        // bottom-right. Flips swap the coordinates, so each slot holds the mirrored corner.
        if (!this.flippedX) {
            if (!this.flippedY) {
                return new float[]{0.0f, 0.0f, getWidth(), 0.0f, 0.0f, getHeight(), getWidth(), getHeight()};
            }
            return new float[]{0.0f, getHeight(), getWidth(), getHeight(), 0.0f, 0.0f, getWidth(), 0.0f};
        }
        if (!this.flippedY) {
            return new float[]{getWidth(), 0.0f, 0.0f, 0.0f, getWidth(), getHeight(), 0.0f, getHeight()};
        }
        return new float[]{getWidth(), getHeight(), 0.0f, getHeight(), getWidth(), 0.0f, 0.0f, 0.0f};
    }

    public PointF getCenter() {
        // Float division keeps the half pixel, so a width of 5 gives 2.5.
        return new PointF(getWidth() / 2.0f, getHeight() / 2.0f);
    }

    public float[] getTransformedPoints() {
        float[] mappedPoints = new float[8];
        this.matrix.mapPoints(mappedPoints, getBasePoints());
        return mappedPoints;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object another) {
        return another != null && (another instanceof TransformableItem) && ((TransformableItem) another).id == this.id;
    }

    public boolean containsPoint(float x, float y) {
        // The corners and the touch point are both rotated back by the item's angle, so an
        // axis-aligned bounds box can test a rotated item.
        Matrix inverted = new Matrix();
        inverted.setRotate(-getRotation());
        float[] transPoints = new float[8];
        float[] point = new float[2];
        inverted.mapPoints(transPoints, getTransformedPoints());
        inverted.mapPoints(point, new float[]{x, y});
        return BoundsUtils.boundsOf(transPoints).contains(point[0], point[1]);
    }

    public PointF getTransformedCenter() {
        PointF point = getCenter();
        float[] mappedPoint = mapPoints(new float[]{point.x, point.y});
        return new PointF(mappedPoint[0], mappedPoint[1]);
    }

    public float[] mapPoints(float[] src) {
        float[] dest = new float[src.length];
        this.matrix.mapPoints(dest, src);
        return dest;
    }
}
