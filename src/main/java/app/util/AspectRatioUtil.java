/*
 * Tests whether a frame size fits a target aspect ratio, allowing up to 16 pixels of slack on
 * sides that are multiples of 16. isAspectRatioMatch picks the side to scale, and isValidDimension
 * applies the tolerance.
 */
package app.util;

import android.util.Rational;
import android.util.Size;

import camera.SizeCalculator;

import androidx.core.util.Preconditions;

public abstract class AspectRatioUtil {
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    public static boolean isAspectRatioMatch(Rational rational, Size size) {
        Size minSize = SizeCalculator.minimumSize;
        boolean z = false;
        // A null ratio never matches, and an exact ratio match returns true before the
        // minimum-area and tolerance checks.
        if (rational != null) {
            if (!rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
                if ((size.getWidth() * size.getHeight()) < SizeCalculator.area(minSize)) {
                    return false;
                }
                int width = size.getWidth();
                int height = size.getHeight();
                Rational rational2 = new Rational(rational.getDenominator(), rational.getNumerator());
                // When only one side is a multiple of 16, that side is the reference and the other
                // is scaled onto it; when neither is, there is no match.
                if (width % 16 != 0 || height % 16 != 0) {
                    if (width % 16 == 0) {
                        return isValidDimension(height, width, rational);
                    }
                    if (height % 16 == 0) {
                        return isValidDimension(width, height, rational2);
                    }
                    return false;
                }
                // For 16:9 at 1920x1088, if the area check passes, 1072 scales to about 1905.8,
                // which lies inside 1904 to 1936, so the size matches.
                if (!isValidDimension(Math.max(0, height - 16), width, rational)) {
                    int max = Math.max(0, width - 16);
                    if (!isValidDimension(max, height, rational2)) {
                        return false;
                    }
                }
            }
            z = true;
        }
        return z;
    }

    public static boolean isValidDimension(int i, int i2, Rational rational) {
        Preconditions.checkArgument(i2 % 16 == 0);
        // The scaled value must lie strictly between max(0, i2-16) and i2+16, and i2 is expected
        // to be a multiple of 16.
        double numerator = (double) (i * rational.getNumerator()) / rational.getDenominator();
        return numerator > Math.max(0, i2 - 16) && numerator < ((double) (i2 + 16));
    }
}
