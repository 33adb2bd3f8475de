package us.zoom.internal.video;

import static org.junit.Assert.assertArrayEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import us.zoom.internal.share.ShareSessionMgr;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKInitParams;

/* A 1920x1080 share in a 1080x1920 view (density 1: the largest zoom is 160 / 120). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SDKShareUnitTest.NativeShare.class)
public class SDKShareUnitTest {
    private static final int SOURCE = 3;

    /* The native share core: the share's size, and the last layout and visible area it was given. */
    @Implements(ShareSessionMgr.class)
    public static class NativeShare {
        static int[] layout;
        static int[] destArea;

        @Implementation
        protected long createRendererInfo(boolean isKeyUnit, int groupIndex, int viewWidth, int viewHeight,
                                          int left, int top, int width, int height) {
            return 7;
        }

        @Implementation
        protected boolean prepareRenderer(long renderInfo) {
            return true;
        }

        @Implementation
        protected long getShareDataResolutionImpl(int shareSource) {
            return shareSource == SOURCE ? (1080L << 16) | 1920 : 0;
        }

        @Implementation
        protected boolean updateRendererInfo(long renderInfo, int viewWidth, int viewHeight,
                                             int left, int top, int width, int height) {
            layout = new int[] {left, top, width, height};
            return true;
        }

        @Implementation
        protected void destAreaChangedImpl(long renderInfo, int x, int y, int width, int height) {
            destArea = new int[] {x, y, width, height};
        }
    }

    private SDKShareUnit unit;

    @Before
    public void showShare() {
        // a manager made by an earlier test has no shadow of this test's native share core
        ReflectionHelpers.setStaticField(ShareSessionMgr.class, "shareSessionMgr", null);
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication(), new ZoomVideoSDKInitParams());
        unit = ShareSessionMgr.getInstance().createSDKShareUnit(1080, 1920, new RendererUnitInfo(0, 0, 1080, 1920), 1);
        unit.setSourceId(SOURCE);
        unit.onShareDataSizeChanged(SOURCE);
    }

    @After
    public void cleanup() {
        ZoomVideoSDK.getInstance().cleanup();
    }

    @Test
    public void shareOfKnownSizeFitsTheViewCentred() {
        assertArrayEquals(new int[] {0, 656, 1080, 607}, NativeShare.layout);
        assertArrayEquals(new int[] {0, 0, 1080, 607}, NativeShare.destArea);

        // another source's size change leaves the unit as it is
        NativeShare.destArea = null;
        unit.onShareDataSizeChanged(SOURCE + 1);
        assertArrayEquals(null, NativeShare.destArea);
    }

    @Test
    public void zoomKeepsThePointUnderTheGestureAndPanStopsAtTheEdges() {
        // level 1 at the middle of the share: zoom (607 / 1080 + 4 / 3) * 2 / 5, and the share's middle
        // (960, 540) stays in the unit's middle
        unit.switchToLevel(1f, 540, 960);
        assertArrayEquals(new int[] {0, 656, 1080, 607}, NativeShare.layout);
        assertArrayEquals(new int[] {-187, -106, 1455, 818}, NativeShare.destArea);

        // centring on the unit's bottom right corner would show past the share: it stops at the edges
        unit.switchToLevel(1f, 1080, 1263);
        assertArrayEquals(new int[] {-375, -211, 1455, 818}, NativeShare.destArea);

        // zooms beyond the largest level are held to it
        unit.switchToLevel(5f, 540, 960);
        assertArrayEquals(new int[] {1920 * 4 / 3, 1080 * 4 / 3}, new int[] {NativeShare.destArea[2], NativeShare.destArea[3]});

        // level 0 fits the whole share in the 1080x607 unit again: 607 / 1080 of its size
        unit.switchToLevel(0f, 540, 960);
        assertArrayEquals(new int[] {0, 0, 1079, 607}, NativeShare.destArea);
    }
}
