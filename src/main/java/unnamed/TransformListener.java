/*
 * Receives translation, rotation in degrees, and scaling about a center point.
 */
package unnamed;

interface TransformListener {
    void onTranslate(float dx, float dy);

    void onRotate(float degrees);

    void onScale(float scale, float cx, float cy);
}
