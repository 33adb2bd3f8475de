/*
 * Starts a location watch by building IONGLOCLocationOptions from the JSON options and registering
 * the watch under watchId with the controller. Each result is then handed to a
 * GeolocationWatchCollector, which reports through the Cordova callback.
 */
package app.plugin

import com.ixtazo.plugins.geolocation.OSGeolocation
import io.ionic.libs.iongeolocationlib.model.IONGLOCLocationOptions
import org.apache.cordova.CallbackContext
import org.json.JSONObject

internal suspend fun geolocationWatch(
    options: JSONObject,
    geolocation: OSGeolocation,
    watchId: String,
    callbackContext: CallbackContext
) {
    // getLong and getBoolean throw JSONException when a key is missing or not convertible, so all
    // three keys are required.
    val iongLocOptions = IONGLOCLocationOptions(
        options.getLong("timeout"),
        options.getLong("maximumAge"),
        options.getBoolean("enableHighAccuracy")
    )

    val result = geolocation.controller.addWatch(
        geolocation.cordova.activity,
        iongLocOptions,
        watchId
    )
    result.collect(GeolocationWatchCollector(geolocation, callbackContext))
}
