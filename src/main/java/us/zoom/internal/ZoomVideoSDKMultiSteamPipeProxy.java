package us.zoom.internal;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;

public class ZoomVideoSDKMultiSteamPipeProxy extends ZoomVideoSDKRawDataPipeProxy {

    public static Map<ZoomVideoSDKUser, List<ZoomVideoSDKMultiSteamPipeProxy>> cacheMultiStreamPipe = new ArrayMap<>();
    private static Map<ZoomVideoSDKUser, List<VideoCanvasProxy>> cacheMultiStreamCanvas = new HashMap<>();
    public ZoomVideoSDKMultiSteamPipeProxy(ZoomVideoSDKUserImpl user, long pipe) {
        super(user, pipe);
        List<ZoomVideoSDKMultiSteamPipeProxy> l = cacheMultiStreamPipe.get(user);
        if (l == null) {
            l = new ArrayList<>();
            cacheMultiStreamPipe.put(user, l);
        }
        l.add(this);
    }


    public static List<ZoomVideoSDKVideoCanvas> getMultiCameraCanvasList(ZoomVideoSDKUser user) {
        if (cacheMultiStreamCanvas.get(user) == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(cacheMultiStreamCanvas.get(user));
    }

    public static List<ZoomVideoSDKRawDataPipe> getMultiCameraStreamList(ZoomVideoSDKUser user) {
        List<ZoomVideoSDKRawDataPipe> raws = new ArrayList<>();
        if (cacheMultiStreamPipe.get(user) != null) {
            raws.addAll(cacheMultiStreamPipe.get(user));
        }

        return raws;
    }

    public static ZoomVideoSDKVideoCanvas getMultiStreamCanvas(ZoomVideoSDKUser mainUser, int userId, long videoPipe) {
        List<VideoCanvasProxy> l = cacheMultiStreamCanvas.get(mainUser);
        if (l == null) {
            l = new ArrayList<>();
            cacheMultiStreamCanvas.put(mainUser, l);
        }

        VideoCanvasProxy ret = null;
        for (VideoCanvasProxy videoCanvasProxy : l) {
            if (videoCanvasProxy.getMultiStreamPipe() == videoPipe) {
                ret = videoCanvasProxy;
                break;
            }
        }
        if (ret == null) {
            ret = new VideoCanvasProxy(false, userId, videoPipe);
            l.add(ret);
        }
        return ret;
    }

    public static void onUserLeave(ZoomVideoSDKUser user) {
        if (user == null) {
            return;
        }

        List<ZoomVideoSDKMultiSteamPipeProxy> l = cacheMultiStreamPipe.remove(user);
        List<VideoCanvasProxy> l1 = cacheMultiStreamCanvas.remove(user);
        if (l != null) {
            for (ZoomVideoSDKMultiSteamPipeProxy pipeProxy : l) {
                pipeProxy.onRemovePipe();
            }
        }
        if (l1 != null) {
            for (VideoCanvasProxy videoCanvasProxy : l1) {
                videoCanvasProxy.onRemovePipe();
            }
        }
    }


}
