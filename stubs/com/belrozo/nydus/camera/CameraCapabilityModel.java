/*
 * Stand-in for a data class of the SDK's closed camera library (nydus), which no registry serves:
 * a camera's capabilities that the app deserializes through TrustedObjectInputStream.
 */
package com.belrozo.nydus.camera;

import java.io.Serializable;

public class CameraCapabilityModel implements Serializable {
}
