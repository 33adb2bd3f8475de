/*
 * Keeps a map from memory-block names to ParcelFileDescriptors in the app's main process, and lets
 * secondary processes reach that map through ContentProvider.call. initForProcess must run first:
 * it stores the context and decides from the process name whether this process is the main one.
 * The static cache, get and remove methods work on fdMap directly in the main process. Elsewhere
 * they pack the name, and the descriptor if any, into a Bundle and call the provider, whose call
 * override applies the same change to the provider's own map. Queries, inserts, updates and
 * deletes are not supported.
 */
package us.zoom.zmdb.sharemem;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.video_sdk.SinkLogger;

/// cache file descriptor across process by system-default provider.
public class ZMDBContentProvider  extends ContentProvider{

    public static final String LOG_TAG = "ZMDBContentProvider";
    // MZMem Bundle KEY
    public static final String BUNDLE_KEY_VALUE = "KEY_VALUE";
    public static final String BUNDLE_KEY_MEM_NAME = "KEY_MEM_NAME";   // mem block name

    // MZMem Bundle Operation
    public static final String OP_CACHE_BY_BLOCK_NAME = "KEY_CACHE_BY_BLOCK_NAME";
    public static final String OP_REMOVE_BY_BLOCK_NAME = "KEY_REMOVE_BY_BLOCK_NAME";
    public static final String OP_GET_BY_BLOCK_NAME = "KEY_GET_BY_BLOCK_NAME";
    public static final String METHOD_NAME = "ParcelFileDescriptorOperation";

    // cached context
    public static Context appContext;
    /**
     * The descriptor cache. It is used directly by the static methods in the main process and by
     * the call override when other processes ask.
     */
    public static HashMap<String, ParcelFileDescriptor> fdMap = new HashMap<String, ParcelFileDescriptor>();
    /**
     * Plain name-to-number map. Only cacheFdNumber and removeFdNumberByName touch it.
     */
    public static HashMap<String, Integer> fdNumberMap = new HashMap<String, Integer>();
    /**
     * Once set, getContentUri returns this value without looking at its context argument again.
     */
    public static Uri cachedContentUri;

    /**
     * Reads the authority declared for this provider class in the package manifest. It returns
     * null when there is no package manager or provider info, or when the lookup throws (the
     * exception is logged).
     */
    public static String queryAuthority(final Context pContext){
        String authority = null;
        try {
            ComponentName cn = new ComponentName(pContext, ZMDBContentProvider.class.getName());
            PackageManager packageManager = pContext.getPackageManager();
            if(packageManager == null)
                return null;
            ProviderInfo cpInfo = packageManager.getProviderInfo(cn, 0);
            if(cpInfo == null)
                return null;
            authority = cpInfo.authority;
        }catch (Exception e){
            SinkLogger.getInstance().info(LOG_TAG, "queryAuthority error :" + e);
        }
        return authority;
    }

    /// use this method to get the uri
    public static Uri getContentUri(Context context){
        if(null != cachedContentUri){
            return cachedContentUri;
        }
        if(context == null)
            return null;
        String authority  = queryAuthority(context);
        if(authority == null)
            return null;
        cachedContentUri = Uri.parse("content://" + authority);
        return cachedContentUri;
    }


    // ====================================================================
    // some global param
    public static boolean isMainProcess = true;
    public static void initForProcess(Context context){
        appContext = context;
        String processName = getProcessNameByPid(context, Process.myPid());
        // appContext is already set at this point, so with an empty name the static methods still
        // work, treating this process as the main one.
        if(TextUtils.isEmpty(processName)){
            SinkLogger.getInstance().info(LOG_TAG, " initForShm processName is empty");
            return;
        }
        // a process name with ":" belongs to a secondary process
        if(processName.contains(":")){
            // For example, pkg:remote becomes a secondary process, while plain pkg keeps
            // isMainProcess true.
            isMainProcess = false;
        }
    }

    public static String getProcessNameByPid(Context context, int pid){
        // For the current process the name comes from ZmAppUtils. Any other pid is looked up
        // among the running app processes, and "" is returned if none matches.
        if(pid == Process.myPid()){
            return ZmAppUtils.getCurrentProcessName(context);
        }
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null){
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
            for(ActivityManager.RunningAppProcessInfo info:appProcessInfoList){
                if(info.pid == pid){
                    return info.processName;
                }
            }
        }
        SinkLogger.getInstance().info(LOG_TAG, " getProcessNameByPID failure");
        return "";
    }


    public static boolean removeFdByName(String memoryBlockName){
        // A null context means initForProcess has not run or clearAll has reset it.
        if(appContext == null){
            return false;
        }

        if(!isMainProcess){
            // ask the main process to remove it
            Uri uri = getContentUri(appContext);
            if(uri == null){
                return false;
            }
            ContentResolver resolver = appContext.getContentResolver();
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_MEM_NAME, memoryBlockName);
            // The returned bundle is ignored, so true only means the request was sent.
            resolver.call(uri, METHOD_NAME, OP_REMOVE_BY_BLOCK_NAME, bundle);

        }else{
            // Only the map entry is dropped; the descriptor object is not closed here.
            synchronized (fdMap) {
                fdMap.remove(memoryBlockName);
            }
        }
        return true;
    }

    public static boolean cacheFdByName(String memoryBlockName, ParcelFileDescriptor fd){
        if(appContext == null){
            return false;
        }
        if(!isMainProcess) {
            // ask the main process to cache it
            Uri uri = getContentUri(appContext);
            if(uri == null){
                return false;
            }

            ContentResolver resolver = appContext.getContentResolver();
            Bundle bundle = new Bundle();
            // When the bundle crosses the binder, the descriptor is duplicated into the provider's
            // process, so the main process stores its own copy.
            bundle.putParcelable(BUNDLE_KEY_VALUE, fd);
            bundle.putString(BUNDLE_KEY_MEM_NAME, memoryBlockName);
            resolver.call(uri, METHOD_NAME, OP_CACHE_BY_BLOCK_NAME, bundle); // remote call
        }else{
            replaceFd(memoryBlockName, fd);
        }
        return true;
    }
    /// when you get this file descriptor, please detach it after using it.
    /// and the framework will close it for you.
    public static ParcelFileDescriptor getFdByName(String memoryBlockName){
        if(appContext == null){
            return null;
        }
        if(!isMainProcess) {
            // cross process
            Uri uri = getContentUri(appContext);
            if(uri == null){
                return null;
            }
            Bundle bundle = new Bundle();
            ContentResolver resolver = appContext.getContentResolver();
            bundle.putString(BUNDLE_KEY_MEM_NAME, memoryBlockName);
            // For a get, the provider always returns a bundle. It is empty when the name is
            // unknown, so getParcelable then yields null.
            Bundle result = resolver.call(uri, METHOD_NAME, OP_GET_BY_BLOCK_NAME, bundle);

            if (result == null) {
                return null;
            }
            return result.getParcelable(BUNDLE_KEY_VALUE);
        }else{
            synchronized (fdMap) {
                return fdMap.get(memoryBlockName);
            }
        }
    }

    // Stores fd under the name and closes the descriptor that it replaces, unless that is fd itself.
    private static void replaceFd(String memoryBlockName, ParcelFileDescriptor fd){
        ParcelFileDescriptor previous;
        synchronized (fdMap) {
            previous = fdMap.put(memoryBlockName, fd);
        }
        if(previous != null && previous != fd){
            try {
                previous.close();
            } catch (IOException e) {
                SinkLogger.getInstance().info(LOG_TAG, "close previous fd error :" + e);
            }
        }
    }

    /// ====================================================
    /// in localhost process map manipulation
    public static void cacheFdLocal(String memoryBlockName, ParcelFileDescriptor fd , boolean isParcelFD){
        // Writes the local map no matter which process this is.
        synchronized (fdMap) {
            fdMap.put(memoryBlockName, fd);
        }
    }

    public static void cacheFdNumber(String memoryBlockName, int fd){
        fdNumberMap.put(memoryBlockName, fd);
    }
    public static void removeFdNumberByName(String memoryBlockName){
        fdNumberMap.remove(memoryBlockName);
    }

    public static void removeFdEntry(String memoryBlockName){
        synchronized (fdMap) {
            fdMap.remove(memoryBlockName);
        }
    }

    /**
     * Only appContext and fdMap are reset. fdNumberMap, cachedContentUri and isMainProcess keep
     * their values, and every cross-process method returns false or null until initForProcess runs
     * again.
     */
    public static void clearAll(){
        appContext = null;
        synchronized (fdMap) {
            fdMap.clear();
        }
    }

    // call by ContentProvider's remote process.

    /// used to provide cross process' binder call
    @Override
    public Bundle call(
            String method,    // method name
            String operation,
            Bundle extras) {
        // not our method, return null
        if( !method.equals(METHOD_NAME)) {
            // ContentProvider.call passes the method name in its first argument and the arg string
            // in its second. Here they carry METHOD_NAME and the operation key.
            return null;
        }
        if(null == extras) {
            return null;
        }
        synchronized (fdMap) {
            // this is used to cache ParcelFileDescriptor
            if(OP_CACHE_BY_BLOCK_NAME.equals(operation)){
                ParcelFileDescriptor fdbinder = extras.getParcelable(BUNDLE_KEY_VALUE);
                String memoryBlockName = extras.getString(BUNDLE_KEY_MEM_NAME);
                // Whatever the bundle holds is stored, including a null name or descriptor.
                replaceFd(memoryBlockName, fdbinder);

            }else if(OP_GET_BY_BLOCK_NAME.equals(operation)){
                // Returning a bundle even when nothing is found lets the caller tell "no entry" apart
                // from a failed call, which yields null.
                Bundle params = new Bundle();
                String memoryBlockName = extras.getString(BUNDLE_KEY_MEM_NAME);
                ParcelFileDescriptor fdbinder = fdMap.get(memoryBlockName);
                if(fdbinder != null) {
                    params.putParcelable(BUNDLE_KEY_VALUE, fdbinder);
                }
                // has result
                return params;
            }else if(OP_REMOVE_BY_BLOCK_NAME.equals(operation)){
                String memoryBlockName = extras.getString(BUNDLE_KEY_MEM_NAME);
                fdMap.remove(memoryBlockName);
            }
        }
        // Cache, remove and unknown operations reply with null.
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning false reports that the provider failed to start when no context is available.
        if(getContext() == null){
            SinkLogger.getInstance().info(LOG_TAG, " onCreate context null ");
            return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only call() carries data for this provider.
        throw new UnsupportedOperationException("Not implement in ZMDB");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not implement in ZMDB");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not implement in ZMDB");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not implement in ZMDB");
    }
}
