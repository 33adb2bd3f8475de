/*
 * Runnable that asks the fetcher for a push token on whichever thread runs it and passes the
 * report callback through. An HMS ApiException is logged and turned into a failure on that same
 * callback.
 */
package app.plugin;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HuaweiTokenTask implements Runnable {

    final HuaweiTokenFetcher tokenFetcher;
    final Context context;
    final ReportCallback tokenCallback;

    HuaweiTokenTask(HuaweiTokenFetcher tokenFetcher, Context context, ReportCallback callback) {
        this.tokenFetcher = tokenFetcher;
        this.context = context;
        this.tokenCallback = callback;
    }

    @Override
    public void run() {
        try {
            this.tokenFetcher.fetchToken(this.context, this.tokenCallback);
        } catch (ApiException e) {
            JobRunner.log(JobRunner.LOG_LEVEL.ERROR, "HMS ApiException getting Huawei push token!", e);
            // Status 907135000 gets its own error code
            int errorCode = e.getStatusCode() == 907135000 ? -26 : -27;
            this.tokenCallback.onFailure(null, errorCode);
        }
    }

}
