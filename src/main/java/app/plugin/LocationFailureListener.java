/*
 * Failure listener for a last-location lookup that logs the exception at error level and then
 * passes control to LocationFallback.handleFailure.
 */
package app.plugin;

import com.huawei.hmf.tasks.OnFailureListener;

public class LocationFailureListener implements OnFailureListener {

    LocationFailureListener() {}

    @Override
    public void onFailure(Exception e) {
        JobRunner.log(
                JobRunner.LOG_LEVEL.ERROR,
                "Huawei LocationServices getLastLocation failed!",
                e
        );

        LocationFallback.handleFailure();
    }
}
