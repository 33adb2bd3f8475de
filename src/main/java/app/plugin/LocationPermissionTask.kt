/*
 * Fetches the device's current position once and reports it through a Cordova callback. The work
 * is wrapped in handleLocationPermission, which receives the callback and the block to run. Inside
 * the block, the options come from the JSON argument, the controller is queried with the Cordova
 * activity, and the result goes either to sendSuccess or to handleErrors.
 */
package app.plugin

import com.ixtazo.plugins.geolocation.OSGeolocation
import io.ionic.libs.iongeolocationlib.model.IONGLOCLocationOptions
import org.apache.cordova.CallbackContext
import org.json.JSONObject

class LocationPermissionTask(
    private val geolocation: OSGeolocation,
    private val callback: CallbackContext,
    private val options: JSONObject
) {

    suspend fun run() {
        geolocation.handleLocationPermission(callback) {
            // getLong and getBoolean throw JSONException when timeout, maximumAge or
            // enableHighAccuracy is absent or not convertible.
            val locOptions = IONGLOCLocationOptions(
                options.getLong("timeout"),
                options.getLong("maximumAge"),
                options.getBoolean("enableHighAccuracy")
            )
            val locResult = geolocation.controller.getCurrentPosition(
                geolocation.cordova.activity,
                locOptions
            )

            if (locResult.isSuccess) {
                // The result object is serialized to a string with gson and re-parsed, because
                // sendSuccess takes a JSONObject.
                val location = geolocation.gson.toJson(locResult.getOrNull())
                val retResult = JSONObject(location)

                geolocation.sendSuccess(
                    callback,
                    retResult
                )
            } else {
                geolocation.handleErrors(locResult.exceptionOrNull(), callback)
            }
        }
    }
}
