/*
 * Turns animation progress into a value by straight-line interpolation between evenly spaced
 * keyframes that a subclass passes in.
 */
package app.anim;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0F / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Ends return exactly 0 or 1, whatever the end keyframes hold.
        if (input >= 1.0F)
            return 1.0F;
        if (input <= 0F)
            return 0F;
        // With 5 values, step is 0.25; input 0.6 gives index 2 and t 0.4, so the result is
        // values[2] plus 0.4 of the gap to values[3].
        int keyframeIndex = (int) ((values.length - 1) * input);
        if (keyframeIndex > values.length - 2)
            keyframeIndex = values.length - 2;
        float slope, keyframeStart, t;
        keyframeStart = step * keyframeIndex;
        slope = values[keyframeIndex + 1] - values[keyframeIndex];
        t = (input - keyframeStart) / step;
        return slope * t + values[keyframeIndex];
    }
}
