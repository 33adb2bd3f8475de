/*
 * Stand-in for a data class of the SDK's closed camera library (nydus), which no registry serves:
 * a capture capability that the app deserializes through TrustedObjectInputStream.
 */
package com.belrozo.nydus;

import java.io.Serializable;

public class VideoCapCapability implements Serializable {
}
