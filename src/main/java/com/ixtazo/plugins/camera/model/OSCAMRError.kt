/*
 * An error of the camera code, handed to the onError callbacks of BitmapProcessor. No file of the
 * first commit reads a member of it, so it has none.
 */
package com.ixtazo.plugins.camera.model

class OSCAMRError
