/*
 * Animation interpolator that follows an exponentially damped cosine settling toward 1.
 */
package app.plugin;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
  private double damping;
  private double frequency;

  DampedCosineInterpolator(double damping, double frequency) {
    this.damping = damping;
    this.frequency = frequency;
  }

  /**
   * Calculate the interpolation factor for a point in time.
   *
   * @param input A float value between 0.0 and 1.0 indicating our current point
   * in the animation where 0.0 represents the start and 1.0 represents the end.
   * @return A float representing the interpolation value. This can be larger than 1.0f for
   * overshoot, or smaller than 0.0f for undershoot.
   */
  @Override
  public float getInterpolation(float input) {
    // Computes 1 − e^(−t/damping)·cos(frequency·t); at t = 0 it gives 0, and with damping 1 and
    // frequency π at t = 1 it gives 1 + 0.368 ≈ 1.37, an overshoot past the end value.
    return (float) (-1.0 * (Math.pow(Math.E, (-input / damping))) * Math.cos(frequency * input) + 1.0);
  }
}
