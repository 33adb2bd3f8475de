/*
 * Sets up the SDK once per process and keeps a heartbeat running on the main thread.
 * initializeForSDK builds the single instance, turning an Activity into its application context,
 * then runs onSDKCreated. That step counts started activities, initializes helper singletons,
 * loads native libraries on the main thread, and starts a main-looper loop that calls the native
 * heartbeat at most every 300 ms. clean and uninit stop the loop; clean also drops the instance. A
 * later initializeForSDK call only restarts a stopped loop. Foreground checks combine the activity
 * count with the process importance reported by ActivityManager.
 */
package us.zoom.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.cmmlib.AppContext;
import com.belrozo.cmmlib.CmmProxySettings;
import com.belrozo.cmmlib.Logger;
import com.belrozo.cmmlib.ZoomAppPropData;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.util.ZMAppPropDataHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.core.helper.ZMLog;
import us.zoom.cptshare.AndroidContext;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.video_sdk.AudioDeviceUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.video_sdk.JavaCrashHandler;

public class SDKApplication extends ContextWrapper {
	/**
	 * Not final: initLogForSDK changes it after native loading, so earlier log lines carry the
	 * plain tag.
	 */
	private static String TAG = "SDKApplication";
	
    /**
     * Set by initializeForSDK and cleared by clean or by a failed startup; null means the SDK is
     * not set up.
     */
    private static SDKApplication gInstance = null;   
    private Context mContext = null;
    /**
     * Bound to the main looper, so the loop and every runOnMainThread post run on the UI thread
     * whatever thread the caller is on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Checked at the top of each loop run, so a run already dequeued when stopMessageLoop is
     * called exits without rescheduling.
     */
    private boolean mbMessageLoopStopped = false;
    /**
     * Set after loadNativeModules returns or throws an Exception; an Error such as
     * UnsatisfiedLinkError leaves the method before this line.
     */
    private boolean mbAppInitialized = false;
    
    private SDKApplication(Context base) {
		super(base);
		mContext = base;
	}

	private Runnable mPTMessageLoopRunnable = new Runnable() {
	    // Starts at 0, so the first run always sends a heartbeat.
	    long lastDispatchIdleMessageTime = 0;
	    
		@Override
		public void run() {
		    if (mbMessageLoopStopped)
		        return;
		    
		    long timeStart = System.currentTimeMillis(); 
		    // With the last beat at 1000 ms, a run at 1250 skips and a run at 1300 beats. The
		    // second test resets the throttle if the wall clock moves backwards; otherwise beats
		    // would stop until the clock caught up.
		    if(timeStart - lastDispatchIdleMessageTime >=300 || timeStart < lastDispatchIdleMessageTime){
		        lastDispatchIdleMessageTime = timeStart;
	            SDKEngine.heartBeat();
	            // timeStart now holds how long the heartbeat took; a call over 300 ms is logged
	            // with its formatted start time.
	            timeStart = System.currentTimeMillis() - timeStart;
	            if(timeStart > 300){
	                String timeString = new SimpleDateFormat("HH:mm:ss.SSS",Locale.US).format(new Date(lastDispatchIdleMessageTime));
	                ZMLog.w(TAG, "SDKMessageLoop, %d ms used to call heart beat. timeStart=%s" , timeStart, timeString);
	            }
		    }
		    
            // Reschedules 50 ms later whether or not a heartbeat was sent this run.
            startMessageLoop();
		}
	};
	
    public void startMessageLoop() {
        mbMessageLoopStopped = false;
        mHandler.postDelayed(mPTMessageLoopRunnable, 50);
    }
    
    public void stopMessageLoop() {
        mbMessageLoopStopped = true;
        // Removes a pending post; a run already executing is handled by the flag.
        mHandler.removeCallbacks(mPTMessageLoopRunnable);
    }
		
	/**
	 * Counts activities that are started but not yet stopped. It is updated only when the wrapped
	 * context is an Application.
	 */
	private volatile int mActivityCount = 0;

	synchronized public static SDKApplication getInstance() {
		return gInstance;
	}

    /**
     * A repeat call builds nothing new and only restarts a stopped loop. An Activity is swapped
     * for its application context so the singleton does not keep the activity.
     */
    synchronized public static void initializeForSDK(Context context) {
		if (gInstance != null) {
			if (gInstance.mbMessageLoopStopped)
				gInstance.startMessageLoop();
			return;
		}

		if (context instanceof Activity) {
			context = context.getApplicationContext();
		}

		gInstance = new SDKApplication(context);
		try {
			gInstance.onSDKCreated();
		} catch (RuntimeException e) {
			gInstance.uninit();
			gInstance = null;
			throw e;
		}
	}

    /**
     * Stops the loop and drops the instance. The next initializeForSDK builds a new instance and
     * runs onSDKCreated again.
     */
    public static void clean() {
        if (gInstance != null) {
            gInstance.uninit();
            gInstance = null;
        }
    }
	
	public void runOnMainThread(Runnable r) {
		// Null runnables are ignored rather than posted.
		if(r!=null){
		    mHandler.post(r);
		}
	}
	
	public void runOnMainThreadDelayed(Runnable r,long delayMillis) {		
		if(r!=null){
		    mHandler.postDelayed(r,delayMillis);
		}
	}

    static public boolean isNativeCrashed() {
        return false;
    }
	
	private void initAppForSDK() {
		// Any other thread gets a RuntimeException, which initializeForSDK handles by cleaning up
		// and rethrowing.
		if (isMainThread()) {
			if (mbAppInitialized)
				return;

			try {
				loadNativeModules();
			} catch (Exception exception) {
				ZMLog.e(TAG, exception, "loadNativeModules failed");
			}
			mbAppInitialized = true;

			// Only before Android N are camera capabilities preloaded, and that happens on a
			// separate background thread.
			if (!ZmOsUtils.isAtLeastN()) {
				new Thread("preLoadCameraCapabilities") {

					@Override
					public void run() {
						super.run();

						ZMCameraMgr.preLoadCameraCapabilities(false);
					}
				}.start();
			}
			

            startMessageLoop();
            // Posted instead of run inline. Because we are already on the main thread, it runs
            // only after onSDKCreated has returned.
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    ZMPolicyDataHelper.getInstance().setBoolean(181, false);
                }
            });
			// Both calls need the native libraries loaded above; an empty package name is skipped
			// by SDKEngine.
			RTCConfVBHelper.init();
			SDKEngine.initAppPackageName(this.getPackageName());
			
		} else {
		    throw new RuntimeException("called from wrong thread");
		}
	}

    /**
     * Runs after initAppForSDK, so the logger is switched and native logging starts only once the
     * native libraries are loaded.
     */
    private void initLogForSDK() {  	
    	TAG = "SDKApplication[SDK]";

        Logger cmmLogger = Logger.getInstance();
        ZMLog.setLogger(cmmLogger);

        cmmLogger.setEnabled(true);
        cmmLogger.setLevel(2);
        cmmLogger.startNativeLog(true);
    }
	
	/**
	 * Libraries load in this fixed order. The two loads wrapped in try blocks are optional and any
	 * Throwable there is only logged. Every other failure throws out of this method.
	 */
	private void loadNativeModules() {
		long timeStart = System.currentTimeMillis();

		ZMLog.i(TAG, "loadNativeModules begin");

		try {
			System.loadLibrary("zPSApp");
		} catch (Throwable e) {
			ZMLog.i(TAG, "loadLibrary zPSApp " + e);
		}

		System.loadLibrary("crypto_sb");
		System.loadLibrary("ssl_sb");

		System.loadLibrary("cmmlib");
        System.loadLibrary("zSdkCoreWrap");
		System.loadLibrary("zoom_tp");
		System.loadLibrary("zReflection");
		System.loadLibrary("zNet");

		try {
			System.loadLibrary("ZoomTelemetry");
		} catch (Throwable e) {
			ZMLog.i(TAG, "loadLibrary ZoomTelemetry " + e);
		}

		System.loadLibrary("zWebService");
		System.loadLibrary("zlt");
		System.loadLibrary("nydus");
		System.loadLibrary("zData");
		System.loadLibrary("zVideoApp");

        System.loadLibrary("ssb_sdk");
		System.loadLibrary("sodium");
		// Chooses the NEON builds when the native check reports support, and the plain builds
		// otherwise.
		if (SDKEngine.isNeonSupported()) {
			System.loadLibrary("viper_neon");
			System.loadLibrary("mcm_neon");

		} else {
			System.loadLibrary("viper");
			System.loadLibrary("mcm");
		}

        // During startup gInstance is assigned before onSDKCreated runs, so this is the same
        // object as this.
        AndroidContext.setContext(getInstance());
		
		timeStart = System.currentTimeMillis() - timeStart;
		ZMLog.i(TAG, "loadNativeModules end. timeUsed=%d", timeStart);
	}
	
	private void onSDKCreated() {
		// Callbacks are registered only for an Application context. Otherwise mActivityCount stays
		// 0 and isAtFront relies on isAppInForeground alone.
		if (mContext != null && mContext instanceof Application) {

            ((Application) mContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityStarted(Activity activity) {
                    mActivityCount++;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    mActivityCount--;
                }


                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

            });
		}		
		
        // Helpers get this wrapper before initAppForSDK, so they are ready before native loading
        // and the heartbeat loop start.
        us.zoom.util.AndroidContext.initialize(this);
        
        AppContext.initialize(this);
        CmmProxySettings.initialize(this);
		
		ZMLog.i(TAG, "onSDKCreated, begin");

        PreferenceUtil.initialize(this);

        HeadsetUtil.getInstance().initialize(this, VoiceEngineCompat.isBluetoothScoSupported());

        AudioDeviceUtil.getInstance().registerCallback();

		initAppForSDK();
		initLogForSDK();

        // Prop data is marked ready last, only after native loading and logger setup have
        // completed without throwing.
        ZoomAppPropData.setIsReady(true);
        
        ZMAppPropDataHelper.getInstance().setReady(true);

		ZMLog.i(TAG, "onSDKCreated, end");
	}
	
	private void uninit() {
        // Makes isMainboardInitialized report false and stops the heartbeat; the instance itself
        // is kept.
        mbAppInitialized = false;
        stopMessageLoop();
	}
	
	public String getKernelVersion() {
		// getKernelVersion and getVersionName both return the same SDK version string.
		return ZoomVideoSDK.getInstance().getSDKVersion();
	}

	public String getVersionName() {
		return ZoomVideoSDK.getInstance().getSDKVersion();
	}
	
	public boolean isAtFront() {
		// Any started activity counts as front. With none counted, the result falls back to the
		// process importance check.
		if(mActivityCount > 0)
			return true;
		
		return isAppInForeground();
	}
	
	/**
	 * Checks whether the caller runs on the main thread.
	 */
	private boolean isMainThread() {
		// Compares the main looper thread id with the calling thread id.
		return (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId());
	}
	
	public static boolean isMainboardInitialized() {
		SDKApplication sdkApplication = getInstance();
		if (sdkApplication == null) {
			return false;
		}
		
		return sdkApplication.mbAppInitialized;
	}

	/**
	 * The first running process whose name equals the package name decides. It counts only at
	 * IMPORTANCE_FOREGROUND. No instance, a null list or no matching process gives false.
	 */
	public static boolean isAppInForeground() {
		if (SDKApplication.getInstance() == null) {
			return false;
		}

		ActivityManager am = (ActivityManager)getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

		if (runningProcesses == null) {
			return false;
		}

		for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
			if (processInfo == null) {
				continue;
			}
			
			if (processInfo.processName.equals(SDKApplication.getInstance().getPackageName())) {
				if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
					return true;

				return false; 
			}
		}

		return false;
	}

	public static String getMemoryCPUStatistics() {

		Context context = SDKApplication.getInstance();
		// Returns an empty string when there is no instance or no ActivityManager, or when the
		// query for this pid does not return exactly one non-null entry.
		if (context == null) {
			return "";
		}

		final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return "";
		}

		Debug.MemoryInfo memoryInfoArray[] = activityManager.getProcessMemoryInfo(new int[] {android.os.Process.myPid()});
		if (memoryInfoArray == null || memoryInfoArray.length != 1 || memoryInfoArray[0] == null) {
			return "";
		}

		Debug.MemoryInfo memoryInfo = memoryInfoArray[0];

		ActivityManager.MemoryInfo memoryInfo1 = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo1);

		long dalvik_max_memory = Runtime.getRuntime().maxMemory();
		long dalvik_free_memory = Runtime.getRuntime().freeMemory();
		long dalvik_heap_memory = Runtime.getRuntime().totalMemory();
		// Used Java heap is total minus free: a 64 MB heap with 24 MB free gives 40 MB.
		long dalvik_allocated_memory = dalvik_heap_memory - dalvik_free_memory;

		long native_free_memory = Debug.getNativeHeapFreeSize();
		long native_heap_memory = Debug.getNativeHeapSize();
		long native_allocated_memory = Debug.getNativeHeapAllocatedSize();

		int cpuFreq = ZmDeviceUtils.getCPUKernelFrequency(0, 0);

		return (String.format(Locale.US,
				"Mem: PSS=%d, SharedDirty=%d, PrivateDirty=%d (Dalvik:[%d, %d, %d]; Native:[%d, %d, %d]; Other:[%d, %d, %d])\n" +
						"Heap: dalvik[Max=%.2fM, Free=%.2fM, Heap=%.2fM, Allocated=%.2fM], native[Free=%.2fM, Heap=%.2fM, Allocated=%.2fM]\n" +
						"ActMem: availMem=%d, lowMemory=%b, threshold=%d\n" +
						"CPU Freq: %d"
				,memoryInfo.getTotalPss(), memoryInfo.getTotalSharedDirty(), memoryInfo.getTotalPrivateDirty()
				,memoryInfo.dalvikPss, memoryInfo.dalvikSharedDirty, memoryInfo.dalvikPrivateDirty
				,memoryInfo.nativePss, memoryInfo.nativeSharedDirty, memoryInfo.nativePrivateDirty
				,memoryInfo.otherPss, memoryInfo.otherSharedDirty, memoryInfo.otherPrivateDirty
				,(float)dalvik_max_memory / 1024f / 1024f, (float)dalvik_free_memory / 1024f / 1024f
				,(float)dalvik_heap_memory / 1024f / 1024f, (float)dalvik_allocated_memory / 1024f / 1024f
				,(float)native_free_memory / 1024f / 1024f, (float)native_heap_memory / 1024f / 1024f
				,(float)native_allocated_memory / 1024f / 1024f

				,memoryInfo1.availMem
				,memoryInfo1.lowMemory
				,memoryInfo1.threshold

				,cpuFreq
				));
	}

	private void installJavaCrashHandler() {

		// The previous default handler is passed to JavaCrashHandler before the new one replaces
		// it.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        JavaCrashHandler h = new JavaCrashHandler(handler);
        Thread.setDefaultUncaughtExceptionHandler(h);	
	}
}
