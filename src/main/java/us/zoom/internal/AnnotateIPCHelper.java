package us.zoom.internal;

import android.graphics.Canvas;
import android.os.Message;

/**
 * Hands the share code's annotation messages to the annotation module (an
 * IZoomVideoSDKAnnotationHelperFactory). Message what: 1 draw on the Canvas in obj, 2 set HDPI
 * (Boolean obj), 3 destroy the helper in obj, 5 reset when the screen share stops. 4 (rebind a
 * helper to a new handle) has no factory member, so it is left to the annotation module itself.
 */
public class AnnotateIPCHelper {
    public interface AnnotateInterface {
        void sendMessage(Message msg);
    }

    private static final AnnotateIPCHelper instance = new AnnotateIPCHelper();
    private final IZoomVideoSDKAnnotationHelperFactory factory = new DefaultZoomVideoSDKAnnotationHelperFactory();

    public static AnnotateIPCHelper getInstance() {
        return instance;
    }

    /**
     * Null while the module has annotation off.
     */
    public AnnotateInterface getAnnotateInterface() {
        if (!factory.isAnnotationEnabled()) {
            return null;
        }
        return msg -> {
            switch (msg.what) {
                case 1:
                    factory.drawAnnotationToCanvas((Canvas) msg.obj);
                    break;
                case 2:
                    factory.setIsHDPI((Boolean) msg.obj);
                    break;
                case 3:
                    factory.destroyAnnotationView();
                    break;
                case 5:
                    factory.resetAnnotationWhenStopShare();
                    break;
                default:
                    break;
            }
        };
    }
}
