/*
 * Maps an input in [0, 1] onto a table of evenly spaced sample points, then passes the two
 * neighbouring samples and the local fraction to a_2.a.
 */
package animation.interpolators;

import android.view.animation.Interpolator;


public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;

    public final float step;

    public PiecewiseInterpolator(float[] values) {

        super();

        this.values = values;

        this.step = 1.0f / (float)(values.length - 1);

    }

    @Override
    public final float getInterpolation(float input) {

        if (input >= 1.0f) {

            return 1.0f;

        }

        if (input <= 0.0f) {

            return 0.0f;

        }

        // Clamped to length - 2 so position + 1 stays in range; with five values step is 0.25, and
        // input 0.6 gives position 2, quantized 0.5 and diff 0.4.
        int position = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);

        float quantized = (float)position * this.step;

        float diff = (input - quantized) / this.step;

        float result = (this.values[position + 1] - this.values[position]) * diff + this.values[position];

        return result;

    }
}
