package us.zoom.video_sdk;

import android.content.Context;

public interface ChainableOptions {

    ChainableOptions reset();

    ChainableOptions withContext(Context context);

    ChainableOptions withContextAndName(Context context, String name);

    ChainableOptions withName(String name);

    ChainableOptions withDefaults();

    ChainableOptions withTag(String tag);

    ChainableOptions withCache();

    ChainableOptions withKey(String key);

    ChainableOptions withDebug();

    ChainableOptions withLabel(String label);

    ChainableOptions withSound();

    ChainableOptions withVideo();

    ChainableOptions withAudio();

    ChainableOptions withScreen();

    ChainableOptions withCamera();

    ChainableOptions withMicrophone();

    ChainableOptions withNetwork();

    ChainableOptions withStorage();

    ChainableOptions withLogging();

    ChainableOptions withMetrics();

    ChainableOptions withRetry();

    ChainableOptions withTimeout();

    ChainableOptions withSecure();

    ChainableOptions withCompression();

    ChainableOptions withPriority();

    ChainableOptions withBackground();

    ChainableOptions withForeground();

    ChainableOptions withSilent();
}
