/*
 * Single-method interface that receives a Bundle as a fragment's result.
 */
package us.zoom.core.interfaces;

import android.os.Bundle;

public interface TabletFragmentResult {
    public void setTabletFragmentResult(Bundle result);
}
