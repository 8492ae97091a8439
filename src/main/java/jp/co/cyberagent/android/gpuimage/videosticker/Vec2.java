/*
 * Immutable double-precision 2-D vector for point arithmetic: each operation builds a new instance
 * and leaves the receiver as it was, so one vector can feed several operations without being
 * altered.
 */
package jp.co.cyberagent.android.gpuimage.videosticker;

/**
 * An immutable 2-D vector. Every operation returns a new vector.
 */
public class Vec2 {
    private final double x;
    private final double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double length() {
        return Math.sqrt(x * x + y * y);
    }

    /**
     * The unit vector in the same direction; a zero vector stays zero.
     */
    public Vec2 normalize() {
        double len = length();
        // Only an exact zero length is special-cased; for example (3, 4) has length 5 and becomes
        // (0.6, 0.8).
        if (len == 0) {
            return new Vec2(0, 0);
        }
        return new Vec2(x / len, y / len);
    }

    public Vec2 scale(double factor) {
        return new Vec2(x * factor, y * factor);
    }

    /**
     * Gives the same result as scale, since both names lead to one computation.
     */
    public Vec2 multiply(double factor) {
        return scale(factor);
    }

    public Vec2 subtract(Vec2 other) {
        return new Vec2(x - other.x, y - other.y);
    }

    public static Vec2 add(Vec2 a, Vec2 b) {
        return new Vec2(a.x + b.x, a.y + b.y);
    }

    /**
     * The vector turned a quarter turn counter-clockwise: (x, y) becomes (-y, x).
     */
    public static Vec2 perpendicular(Vec2 v) {
        // For example (1, 0) becomes (0, 1); the length is unchanged.
        return new Vec2(-v.y, v.x);
    }
}
