/*
 * The kinds of media the camera code handles, by the integer code (type) that callers pass:
 * Cordova's camera media types, 0 for pictures, 1 for videos, 2 for both.
 */
package com.ixtazo.plugins.camera.model

enum class OSCAMRMediaType(val type: Int) {
    PICTURE(0),
    VIDEO(1),
    ALL(2),
}
