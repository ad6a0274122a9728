package util;

public final class GeometryUtils {
    /** Distance from (x, y) to the furthest corner of the rectangle (left, top, right, bottom). */
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        float dx = Math.max(Math.abs(x - left), Math.abs(x - right));
        float dy = Math.max(Math.abs(y - top), Math.abs(y - bottom));
        // A circle of this radius around (x, y) covers the rectangle; (10,10) in (0,0,100,50)
        // gives hypot(90,40) ≈ 98.5.
        return (float) Math.hypot(dx, dy);
    }
}
