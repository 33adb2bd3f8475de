/*
 * Forwards only the result code of an activity result to the geolocation controller's
 * resolvable-exception handling; the returned data intent is ignored.
 */
package app.plugin

import androidx.activity.result.ActivityResult
import com.ixtazo.plugins.geolocation.OSGeolocation

/**
 * Passes the result code of [activityResult] to the controller's resolvable-exception handling.
 *
 * @param activityResult the activity result to forward.
 */
internal suspend fun OSGeolocation.onResolvableResult(activityResult: ActivityResult) {
    controller.onResolvableExceptionResult(activityResult.resultCode)
}
