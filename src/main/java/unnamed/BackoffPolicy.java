package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Exponential backoff policy with optional jitter.
 */

public class BackoffPolicy {

    /**
     * Delays are in milliseconds. With the defaults, successive delays are 100, 200, 400 … 6400,
     * then 12800 capped to 10000.
     */
    public long minDelay = 100L;
    public long maxDelay = 10000L;
    public int multiplier = 2;
    public int attempts;
    public double jitter;

    /**
     * Get the next delay value accounting for the jitter and max delay
     *
     * @return The delay
     */

    public long nextDelay() {
        // BigInteger keeps the power from overflowing before the clamp. attempts is incremented
        // after use, so the first call uses multiplier^0.
        BigInteger delay = BigInteger.valueOf(minDelay).multiply(BigInteger.valueOf(multiplier).pow(attempts++));
        if (jitter != 0.0) {
            double random = Math.random();
            BigInteger decorrelatedJitter =
                    BigDecimal.valueOf(random)
                            .multiply(BigDecimal.valueOf(jitter))
                            .multiply(new BigDecimal(delay))
                            .toBigInteger();
            // The first decimal digit of the random value picks the sign. For example, 0.37 gives
            // 3, which is odd, so jitter 0.5 on 400 adds 74, giving 474.
            if ((((int) Math.floor(random * 10.0)) & 1) == 0) {
                delay = delay.subtract(decorrelatedJitter);
            } else {
                delay = delay.add(decorrelatedJitter);
            }
        }
        // max is applied last, so minDelay wins if it exceeds maxDelay.
        return delay.min(BigInteger.valueOf(maxDelay)).max(BigInteger.valueOf(minDelay)).longValue();
    }

    /**
     * Get the number of attempts
     *
     * @return The attempts
     */

    public int getAttempts() {
        return attempts;
    }

    /**
     * Reset the backoff policy
     */

    public void reset() {
        this.attempts = 0;
    }

    /**
     * Set the jitter used when generating the backoff delay
     *
     * @param jitter A jitter point (between 0 and 1)
     * @return The updated instance
     */

    public BackoffPolicy withJitter(double jitter) {
        // Written negated so that NaN is rejected too. 0 is accepted and 1 is not.
        if (!(jitter >= 0.0 && jitter < 1.0)) {
            throw new IllegalArgumentException("jitter must be between 0 and 1");
        }
        this.jitter = jitter;
        return this;
    }

    /**
     * Set the maximum backoff delay in milliseconds
     *
     * @param maxDelay The maximum backoff delay in milliseconds
     * @return The updated instance
     */

    public BackoffPolicy withMaxDelay(long maxDelay) {
        this.maxDelay = maxDelay;
        return this;
    }

    /**
     * Set the minimum backoff delay in milliseconds
     *
     * @param minDelay The minimum backoff delay in milliseconds
     * @return The updated instance
     */

    public BackoffPolicy withMinDelay(long minDelay) {
        this.minDelay = minDelay;
        return this;
    }
}
