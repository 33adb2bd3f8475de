/*
 * Limits deserialization to a fixed list of class names, checked in resolveClass before any class
 * is loaded. Every class descriptor in the stream passes through this check, including those of
 * nested objects and array element types. A field of a new type added to an allowed class
 * therefore needs its type added here.
 */
package us.zoom.video_sdk;

import com.belrozo.nydus.VideoCapCapability;
import com.belrozo.nydus.camera.CameraCapabilityModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;

public class TrustedObjectInputStream extends ObjectInputStream {
    public TrustedObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    public TrustedObjectInputStream() throws IOException, SecurityException {
    }

    @Override
    public Class<?> resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
        // Names must match exactly, so array types need their own entries; String[] appears here
        // as "[Ljava.lang.String;".
        String objectName = desc.getName();

        // only whitelisted classes may be deserialized
        if (!objectName.equals(ArrayList.class.getName())
                && !objectName.equals(HashMap.class.getName())
                && !objectName.equals(Number.class.getName())
                && !objectName.equals(Integer.class.getName())
                && !objectName.equals(VideoCapCapability.class.getName())
                && !objectName.equals(String[].class.getName())
                && !objectName.equals(VideoCapCapability[].class.getName())
                && !objectName.equals(CameraCapabilityModel.class.getName())) {
            // A name not on the list stops reading with ClassNotFoundException, which readObject
            // passes on to the caller.
            throw new ClassNotFoundException("Unsupported trust Class: " + desc.getName() + "Please use trust class");
        }
        return super.resolveClass(desc);
    }
}
