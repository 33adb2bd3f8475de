/*
 * Stand-in for the Pandora network-inspection tool (tech.linjiang.pandora), which no registry
 * serves; it holds only the members that the app calls. Its OkHttp interceptor records each
 * request and each response that passes through it in the Android log, under the tag "Pandora".
 */
package tech.linjiang.pandora;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class Pandora {

    private static final String TAG = "Pandora";
    private static final Pandora INSTANCE = new Pandora();

    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        Log.i(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        Log.i(TAG, "<-- " + response.code() + " " + request.method() + " " + request.url() + " (" + tookMs + " ms)");
        return response;
    };

    public static Pandora get() {
        return INSTANCE;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
