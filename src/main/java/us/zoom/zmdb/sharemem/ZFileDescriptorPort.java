/*
 * Exposes a lazily created single instance that the native side uses to hand raw file descriptors
 * to a shared cache keyed by memory-block name, and to fetch them back. All storage goes through
 * ZMDBContentProvider, which works either on a local map or through the main process. Cache and
 * query report failure as false or -1 and log any exception. initialize and release only forward
 * to the native init and uninit calls.
 */
package us.zoom.zmdb.sharemem;

import android.os.ParcelFileDescriptor;

import us.zoom.video_sdk.SinkLogger;

/// singleton class
/// ZFileDescriptorPort access point
public class ZFileDescriptorPort {


    private static final String TAG = "ZFileDescriptorPort";

    private static ZFileDescriptorPort instance;

    public synchronized static ZFileDescriptorPort getInstance(){
        if(instance == null){
            instance = new ZFileDescriptorPort();
        }
        return instance;
    }

    private native void nativeInit(String tmpfsRoot);

    private native void nativeUnInit();

    /**
     * An ashashFd of -1 means "remove this name" rather than "cache it". Any other value is
     * wrapped in a ParcelFileDescriptor and stored under memoryBlockName.
     */
    public boolean cacheFdByName(String memoryBlockName, int ashashFd) {

        try {
            // remove FD
            if( -1 == ashashFd ) {
                return ZMDBContentProvider.removeFdByName(memoryBlockName);
            }
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(ashashFd);
            try {
                return ZMDBContentProvider.cacheFdByName(memoryBlockName, pfd);
            } finally {
                // The main process keeps this object in its map; other processes only send a copy.
                if (!ZMDBContentProvider.isMainProcess) {
                    pfd.close();
                }
            }
        }catch (Exception e){
            SinkLogger.getInstance().info(TAG,"cacheFdByName :" + e);
            return false;
        }
    }

    /**
     * Returns a raw descriptor the caller then owns, or -1 when the name is not cached or the
     * lookup throws.
     */
    public int queryFdByName(String memoryBlockName) {
        try {
            ParcelFileDescriptor pfd = ZMDBContentProvider.getFdByName(memoryBlockName);
            if(null == pfd){
                return -1;
            }
            // The main process must keep its cached object valid for later lookups. It duplicates
            // the descriptor and detaches the copy. Other processes receive a new object from the
            // binder call and can detach it directly.
            if(ZMDBContentProvider.isMainProcess){
                return pfd.dup().detachFd();
            }else{
                return pfd.detachFd();
            }
        }catch (Exception e){
            SinkLogger.getInstance().info(TAG,"queryFdByName :" + e);
            return -1;
        }
    }

    /// initializes the native side with the shared memory root path
    public void initialize(String tmpfsRoot){
        nativeInit(tmpfsRoot);
    }


    /// releases the native side
    public void release(){
        nativeUnInit();
    }
}
