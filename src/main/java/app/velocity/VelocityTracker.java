/*
 * Estimates a velocity from the most recent timed samples of one axis. addSample writes into a
 * 20-slot ring buffer whose index always points at the newest sample; computeVelocity walks back
 * from there, keeps recent, closely spaced samples with times relative to the newest, reduces them
 * by a least-squares fit (Lsq2) or an impulse estimate, then scales by 1000 and clamps.
 */
package app.velocity;

import app.checks.Checks;
import app.helpers.CommonUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class VelocityTracker {
    public int index;
    public final boolean differential;
    public final float[] coefficients;
    public final Strategy strategy;
    /**
     * Fewest samples needed for a result: 3 for Lsq2, 2 for Impulse; with fewer, computeVelocity
     * returns 0.
     */
    public final int degree;
    public final TimedDataPoint[] samples;
    public final float[] positions;
    public final float[] times;

    public VelocityTracker() {
        this(false, Strategy.Lsq2);
    }

    public VelocityTracker(boolean differential, Strategy strategy) {
        this.differential = differential;
        this.strategy = strategy;
        // Differential axes only support Impulse; Lsq2 with differential throws before any buffer
        // is allocated.
        if (differential && strategy.equals(Strategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        int minSampleCount = 2;
        switch (strategy) {
            case Lsq2:
                minSampleCount = 3;
                break;
            case Impulse:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.degree = minSampleCount;
        this.samples = new TimedDataPoint[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    public VelocityTracker(int unused) {
        this(true, Strategy.Impulse);
    }

    public final void addSample(long time, float dataPoint) {
        TimedDataPoint[] buffer = this.samples;
        // The index moves before writing, so the first sample lands in slot 1 and the 20th in slot
        // 0; the 21st overwrites the first.
        int i = (this.index + 1) % buffer.length;
        this.index = i;
        TimedDataPoint sample = buffer[i];
        if (sample == null) {
            TimedDataPoint newSample = new TimedDataPoint();
            newSample.time = time;
            newSample.dataPoint = dataPoint;
            buffer[i] = newSample;
            return;
        }
        sample.time = time;
        sample.dataPoint = dataPoint;
    }

    public final float computeVelocity(float maximumVelocity) {
        float velocity = 0.0f;
        // Rejects zero, negative and NaN limits, since NaN > 0 is false.
        if (!(maximumVelocity > 0.0f)) {
            Checks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int length = this.samples.length;
        int sampleIndex = this.index;
        TimedDataPoint newestSample = this.samples[sampleIndex];
        if (newestSample != null) {
            TimedDataPoint previousSample = newestSample;
            int sampleCount = 0;
            do {
                TimedDataPoint sample = this.samples[sampleIndex];
                if (sample == null) {
                    break;
                }
                // Age is measured from the newest sample; times stores its negation, so the newest
                // sits at 0 and older samples are negative.
                float age = (float) (newestSample.time - sample.time);
                float gap = (float) Math.abs(sample.time - previousSample.time);
                // Lsq2 and differential data measure the gap to the neighbouring sample, otherwise to the newest one
                previousSample = this.strategy == Strategy.Lsq2 || this.differential ? sample : newestSample;
                // Collection stops at the first sample more than 100 old or more than 40 from its
                // reference. With Lsq2 and samples at 100, 84, 68, 52 all four are kept (gaps 16),
                // while a non-differential Impulse tracker stops at the one aged 48 because its
                // gap equals its age.
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                this.positions[sampleCount] = sample.dataPoint;
                this.times[sampleCount] = -age;
                // Steps back one slot, wrapping from 0 to 19; the bound of 20 keeps any slot from
                // being read twice.
                sampleIndex = sampleIndex == 0 ? length : sampleIndex;
                sampleIndex--;
            } while (++sampleCount < 20);
            if (sampleCount >= this.degree) {
                float rawVelocity;
                switch (this.strategy) {
                    case Lsq2:
                        try {
                            float[] fitCoefficients = this.coefficients;
                            CommonUtils.solveLeastSquares(this.times, this.positions, sampleCount, fitCoefficients);
                            rawVelocity = fitCoefficients[1];
                        } catch (IllegalArgumentException ignored) {
                            rawVelocity = 0.0f;
                        }
                        break;
                    case Impulse:
                        // accumulate the work done between consecutive samples and convert it back to a velocity
                        int lastIndex = sampleCount - 1;
                        float laterTime = this.times[lastIndex];
                        int current = lastIndex;
                        float work = 0.0f;
                        while (current > 0) {
                            int earlier = current - 1;
                            float earlierTime = this.times[earlier];
                            // Equal timestamps are skipped so no segment divides by zero.
                            if (laterTime != earlierTime) {
                                float delta = this.differential ? -this.positions[earlier] : this.positions[current] - this.positions[earlier];
                                float segmentVelocity = delta / (laterTime - earlierTime);
                                float velocityChange = segmentVelocity - (Math.signum(work) * ((float) Math.sqrt(Math.abs(work) * 2)));
                                work += Math.abs(segmentVelocity) * velocityChange;
                                if (current == lastIndex) {
                                    work *= 0.5f;
                                }
                            }
                            current--;
                            laterTime = earlierTime;
                        }
                        rawVelocity = Math.signum(work) * ((float) Math.sqrt(Math.abs(work) * 2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Scales the per-time-unit velocity by 1000, so millisecond timestamps give units
                // per second.
                velocity = rawVelocity * 1000;
            }
        }
        // Zero and NaN give 0; otherwise the sign is kept and the magnitude clamped, so 1500 with
        // a limit of 1000 returns 1000 and -1500 returns -1000.
        return velocity == 0.0f || Float.isNaN(velocity) ? 0.0f
                : velocity > 0.0f ? RangesKt.coerceAtMost(velocity, maximumVelocity) : RangesKt.coerceAtLeast(velocity, -maximumVelocity);
    }
}
