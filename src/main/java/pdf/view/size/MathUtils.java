package pdf.view.size;

public abstract class MathUtils {

    // The offset keeps the int cast rounding toward negative infinity for values above -16384
    public static int floorToInt(float value) {
        return (int) (value + 16384.0) - 16384;
    }

    /**
     * Adding just under one before truncating rounds up. For example, 2.3 gives 3, while 2.0 stays
     * 2.
     */
    public static int ceilToInt(float value) {
        return (int) (value + 16384.999999999996) - 16384;
    }

    /**
     * If min exceeds max, min wins because it is tested first. NaN fails both tests and is
     * returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value <= min) {
            return min;
        }
        return value >= max ? max : value;
    }

    public static float min(float x, float y) {
        return x > y ? y : x;
    }

    public static float max(float x, float y) {
        return x < y ? y : x;
    }
}
