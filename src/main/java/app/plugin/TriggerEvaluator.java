/*
 * Decides whether a time-based in-app trigger holds now and, if not, schedules a later re-check.
 * evaluateTrigger measures elapsed milliseconds for the trigger kind and compares them with the
 * trigger value, which is given in seconds. It then either calls the callback at once or hands a
 * DelayedTriggerTask to Scheduler2 for the remaining delay. pendingTriggers, locked on itself,
 * keeps one scheduled task per message id, and all instances share the static sessionStart until
 * resetSessionStart replaces it.
 */
package app.plugin;

import java.util.ArrayList;
import java.util.Date;

public class TriggerEvaluator {
	private static final double epsilon = 0.3;

	final TriggerCallback callback;
	final ArrayList<String> pendingTriggers = new ArrayList<>();

	TriggerEvaluator(final TriggerCallback callback) {
		this.callback = callback;
	}

	/**
	 * Returns true only when the condition already holds; null or non-numeric values, a shown
	 * in-app message and every scheduled or skipped case return false.
	 */
	boolean evaluateTrigger(final InAppTrigger trigger) {
        if (trigger.value == null) {
            return false;
        }

		synchronized (pendingTriggers) {
            if (!(trigger.value instanceof Number)) {
                return false;
            }

			long currentTimeElapsed;  // in milliseconds

			switch (trigger.kind) {

				case TIME_SINCE_LAST_IN_APP: {
                    /* stops any further evaluation and always returns false if the user is currently viewing
                       an in-app message */
                    if (JobRunner.getInstance().isShowingInApp()) {
                        return false;
                    }
                    /* gets the time elapsed since the last in-app message */
                    final Date lastDate = JobRunner.getInstance().lastInAppTime;
                    if (lastDate == null) {
                        // no previous in-app message
                        currentTimeElapsed = 999999L;
                    } else {
                        currentTimeElapsed = new Date().getTime() - lastDate.getTime();
                    }
					break;
				}

                case SESSION_TIME:
                    currentTimeElapsed = new Date().getTime() - sessionStart.getTime();
                    break;

                default:
                    currentTimeElapsed = 0;
            }

			final String messageId = trigger.messageId;
			// Seconds become milliseconds: a value of 30 gives 30000, so with 12000 ms elapsed the
			// additional delay below is 18000.
			final long userSpecifiedTime = (long) (((Number) trigger.value).doubleValue() * 1000);  // in milliseconds

            /* if the trigger condition is already met */
			if (compareTime(userSpecifiedTime, currentTimeElapsed, trigger.operator)) {
				callback.onFailure(messageId);
				return true;
			}

            // the additional delay required for the trigger to be true
			final long additionalDelay = userSpecifiedTime - currentTimeElapsed;
			if (additionalDelay <= 0) {
				return false;
			}

			// A message id that is already waiting is not scheduled twice; this check and the add
			// below run under the same lock.
			if (pendingTriggers.contains(messageId))
				return false;

			Scheduler2.schedule(
			   new DelayedTriggerTask(this, messageId),
			   messageId,
			   additionalDelay
			);

			pendingTriggers.add(messageId);
			return false;
		}
	}

	static private Date sessionStart = new Date();
    static void resetSessionStart() {
        sessionStart = new Date();
    }

    /**
     * timeA is the trigger threshold and timeB the elapsed time, so LESS_THAN holds when the
     * elapsed time is below the threshold.
     */
    private static boolean compareTime(double timeA, double timeB, InAppTrigger.OSTriggerOperator operator) {
        switch (operator) {
            case LESS_THAN:
                return timeB < timeA;
            case LESS_THAN_OR_EQUAL_TO:
                return timeB <= timeA || isApproximatelyEqual(timeA, timeB);
            case GREATER_THAN:
                return timeB > timeA;
            case GREATER_THAN_OR_EQUAL_TO:
                return timeB >= timeA || isApproximatelyEqual(timeA, timeB);
            case EQUAL_TO:
                return isApproximatelyEqual(timeA, timeB);
            case NOT_EQUAL_TO:
                return !isApproximatelyEqual(timeA, timeB);
            default:
                JobRunner.log(JobRunner.LOG_LEVEL.ERROR, "Attempted to apply an invalid operator on a time-based in-app-message trigger: " + operator.toString());
                return false;
        }
    }

    /**
     * Both callers pass whole milliseconds, so a difference under epsilon occurs only when the two
     * values are equal.
     */
    private static boolean isApproximatelyEqual(double a, double b) {
        return Math.abs(a - b) < epsilon;
    }
}
