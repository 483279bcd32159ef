/*
 * Turns a stream of MotionEvents into a limited, signed velocity stored in the velocity field.
 * processEvent first refreshes the [minimum, maximum] limits through the LimitsCalculator whenever
 * source, device or action changes. When tracking is disabled it drops the VelocityTracker.
 * Otherwise it feeds the event through the VelocityCalculator, scales the result by settings.b(),
 * clamps it to plus or minus the maximum, and keeps it only if settings.a accepts it. Both
 * calculators are injected, and the two-argument constructor wires in the static implementations
 * here.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Helper responsible for computing velocity values.
 */
public class VelocityTrackerHelper {

    public final Context context;

    public final yh0 settings;

    public final LimitsCalculator limitsCalculator;

    public final VelocityCalculator velocityCalculator;

    @ew2
    public VelocityTracker velocityTracker = null;

    public float velocity = 0;
    public int lastAction = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    // [minimum, maximum] velocity; a minimum of Integer.MAX_VALUE disables tracking
    public final int[] velocityLimits = new int[]{Integer.MAX_VALUE, 0};

    public VelocityTrackerHelper(@yt2 Context context, @yt2 yh0 settings) {
        this(context, settings, (ctx, limits, event, action) -> calculateLimits(ctx, limits, event, action),
                (velocityTracker, event, action) -> calculateVelocity(velocityTracker, event, action));
    }

    public static void calculateLimits(Context ctx, int[] limits, MotionEvent event, int action) {
        ViewConfiguration config = ViewConfiguration.get(ctx);

        limits[0] = h45.i(ctx, config, event.getDeviceId(), action,
                event.getSource());

        limits[1] = h45.h(ctx, config, event.getDeviceId(), action,
                event.getSource());
    }

    public static float calculateVelocity(VelocityTracker velocityTracker, MotionEvent event, int action) {
        p25.a(velocityTracker, event);
        p25.c(velocityTracker, 1000);

        return p25.e(velocityTracker, action);
    }

    @m75
    public VelocityTrackerHelper(Context context, yh0 settings, LimitsCalculator limitsCalculator, VelocityCalculator velocityCalculator) {
        this.context = context;
        this.settings = settings;
        this.limitsCalculator = limitsCalculator;
        this.velocityCalculator = velocityCalculator;
    }

    public final boolean updateConfig(MotionEvent motionEvent, int action) {
        int source = motionEvent.getSource();
        int deviceId = motionEvent.getDeviceId();

        // The -1 starting values make the first event recompute unless it carries those exact
        // values. After that, limits are reused until source, device or action differs, and true
        // reports a recompute.
        if (lastSource != source || lastDeviceId != deviceId || lastAction != action) {
            limitsCalculator.calculate(context, velocityLimits, motionEvent, action);

            lastSource = source;
            lastDeviceId = deviceId;
            lastAction = action;
            return true;
        } else {
            return false;
        }
    }

    public final float trackVelocity(MotionEvent motionEvent, int action) {
        // Obtained lazily and reused across events until processEvent recycles it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        return velocityCalculator.calculate(velocityTracker, motionEvent, action);
    }


    public void processEvent(@yt2 MotionEvent motionEvent, int action) {
        boolean configChanged = updateConfig(motionEvent, action);

        // Disabled tracking frees the tracker but leaves velocity at its last value.
        if (velocityLimits[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        } else {
            float currentVelocity = trackVelocity(motionEvent, action);

            currentVelocity *= settings.b();

            float signum = Math.signum(currentVelocity);

            // settings.c runs when limits were just recomputed, or when the new velocity is
            // non-zero and its sign differs from the stored one, including a stored zero.
            if (configChanged || (signum != Math.signum(velocity) && signum != (float) 0)) {
                settings.c();
            }

            // Speeds under the minimum return early, keeping the previous velocity.
            if (Math.abs(currentVelocity) < velocityLimits[0]) return;

            // Clamps to [-maximum, maximum]: with a maximum of 8000, -9500 becomes -8000 and 3000
            // stays 3000.
            float limitedVelocity = Math.max((float) -velocityLimits[1],
                    Math.min(currentVelocity, (float) velocityLimits[1]));

            velocity = settings.a(limitedVelocity) ? limitedVelocity : 0F;
        }
    }

    @m75
    public interface LimitsCalculator {
        void calculate(Context context, int[] limits, MotionEvent event, int action);
    }

    @m75
    public interface VelocityCalculator {
        float calculate(VelocityTracker velocityTracker, MotionEvent event, int action);
    }
}
