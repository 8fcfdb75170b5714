package ru.lorrevio.client.v3.ui.widget;

import android.view.animation.Interpolator;

/**
 * Interpolator that overshoots and settles toward 1; frequency sets the oscillation speed and
 * decay how fast it dies down.
 */
public class BounceInterpolator implements Interpolator {
    public final double frequency;
    public final double decay;

    public BounceInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    // Damped cosine: 1 - e^(-t / decay) * cos(frequency * t); a zero decay falls back to 0.05
    @Override
    public float getInterpolation(float input) {
        // At input 0 the result is 1 - 1*cos(0) = 0. With decay 0.2 and input 1 the envelope is
        // e^-5 ≈ 0.0067, so the output is about 1.
        return (float)(-1 * Math.pow(Math.E, -input/(decay == 0 ? 0.05d : decay)) *
                Math.cos(frequency * input) + 1);
    }
}
