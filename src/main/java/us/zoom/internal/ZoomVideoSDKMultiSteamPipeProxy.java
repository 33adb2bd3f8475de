/*
 * Keeps static per-user registries of multi-stream raw-data pipes and their video canvases. Each
 * constructed pipe proxy appends itself to its user's list. Canvases are created on demand and
 * matched by native pipe handle. The list getters return copies, so callers cannot change the
 * registries through them. onUserLeave removes both of a user's lists and calls onRemovePipe on
 * every entry.
 */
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

    /**
     * Filled only by the constructor and emptied per user by onUserLeave.
     */
    public static Map<ZoomVideoSDKUser, List<ZoomVideoSDKMultiSteamPipeProxy>> cacheMultiStreamPipe = new ArrayMap<>();
    private static Map<ZoomVideoSDKUser, List<VideoCanvasProxy>> cacheMultiStreamCanvas = new HashMap<>();
    public ZoomVideoSDKMultiSteamPipeProxy(ZoomVideoSDKUserImpl user, long pipe) {
        super(user, pipe);
        // The first pipe for a user creates that user's list. Building two proxies for the same
        // pipe adds two entries.
        List<ZoomVideoSDKMultiSteamPipeProxy> pipes = cacheMultiStreamPipe.get(user);
        if (pipes == null) {
            pipes = new ArrayList<>();
            cacheMultiStreamPipe.put(user, pipes);
        }
        pipes.add(this);
    }


    public static List<ZoomVideoSDKVideoCanvas> getMultiCameraCanvasList(ZoomVideoSDKUser user) {
        // Returns an empty list when the user has no canvases, and otherwise a copy of the cached
        // list.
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

    /**
     * Looks up a canvas by pipe handle and creates one on a miss. For example, a first call with
     * pipe 7 creates and stores a canvas, and a second call with pipe 7 returns that same object
     * even if userId differs, because userId is used only at creation. A first call for a user
     * also stores an empty list for that user.
     */
    public static ZoomVideoSDKVideoCanvas getMultiStreamCanvas(ZoomVideoSDKUser mainUser, int userId, long videoPipe) {
        List<VideoCanvasProxy> canvases = cacheMultiStreamCanvas.get(mainUser);
        if (canvases == null) {
            canvases = new ArrayList<>();
            cacheMultiStreamCanvas.put(mainUser, canvases);
        }

        VideoCanvasProxy ret = null;
        for (VideoCanvasProxy videoCanvasProxy : canvases) {
            if (videoCanvasProxy.getMultiStreamPipe() == videoPipe) {
                ret = videoCanvasProxy;
                break;
            }
        }
        if (ret == null) {
            ret = new VideoCanvasProxy(false, userId, videoPipe);
            canvases.add(ret);
        }
        return ret;
    }

    public static void onUserLeave(ZoomVideoSDKUser user) {
        if (user == null) {
            return;
        }

        // Both lists are taken out of the maps before onRemovePipe runs, so the notified entries
        // are already gone from the registries.
        List<ZoomVideoSDKMultiSteamPipeProxy> pipes = cacheMultiStreamPipe.remove(user);
        List<VideoCanvasProxy> canvases = cacheMultiStreamCanvas.remove(user);
        if (pipes != null) {
            for (ZoomVideoSDKMultiSteamPipeProxy pipeProxy : pipes) {
                pipeProxy.onRemovePipe();
            }
        }
        if (canvases != null) {
            for (VideoCanvasProxy videoCanvasProxy : canvases) {
                videoCanvasProxy.onRemovePipe();
            }
        }
    }


}
