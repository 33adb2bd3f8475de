/*
 * Inflates ZoomVideoSDKVideoView and ZoomVideoSDKCameraShareView from built attribute sets and
 * checks which render view each picks. The render_textureView attribute chooses a texture-based or
 * surface-based child, render_translucent sets the translucent flag, and the share view passes the
 * texture choice down to the video view it holds.
 */
package us.zoom.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoSurfaceView;
import us.zoom.internal.video.SDKVideoTextureView;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class ZoomVideoSDKVideoViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /* Builds the view as LayoutInflater does for a layout tag with these attributes (null: left out). */
    private <T> T inflate(Class<T> viewClass, String textureView, String translucent) throws Exception {
        AttributeSetBuilder attributes = Robolectric.buildAttributeSet();
        if (textureView != null) {
            attributes.addAttribute(R.attr.render_textureView, textureView);
        }
        if (translucent != null) {
            attributes.addAttribute(R.attr.render_translucent, translucent);
        }
        AttributeSet set = attributes.build();
        // With a null prefix createView takes the class name as given and builds the view through
        // its context and attribute set constructor.
        return viewClass.cast(LayoutInflater.from(context).createView(context, viewClass.getName(), null, set));
    }

    @Test
    public void layoutAttributesPickTheRenderView() throws Exception {
        // "true" gives a texture render view as the first child, with the renderer also stored as
        // a tag under KEY_TAG.
        ZoomVideoSDKVideoView textureKind = inflate(ZoomVideoSDKVideoView.class, "true", "false");
        assertTrue(textureKind.renderView instanceof SDKVideoTextureView);
        assertFalse(textureKind.translucent);
        assertSame(textureKind.renderView, textureKind.getChildAt(0));
        assertSame(textureKind.videoRender, textureKind.getTag(SDKVideoRender.KEY_TAG));

        // With both attributes left out the view falls back to a surface render view and is
        // translucent.
        ZoomVideoSDKVideoView surfaceKind = inflate(ZoomVideoSDKVideoView.class, null, null);
        assertTrue(surfaceKind.renderView instanceof SDKVideoSurfaceView);
        assertTrue(surfaceKind.translucent);
        assertSame(surfaceKind.videoRender, surfaceKind.getTag(SDKVideoRender.KEY_TAG));
    }

    @Test
    public void cameraShareViewHandsTheTextureChoiceToItsVideoView() throws Exception {
        // Only the texture choice is set; "true" and "false" give texture and surface views in the
        // inner video view.
        ZoomVideoSDKCameraShareView shareView = inflate(ZoomVideoSDKCameraShareView.class, "true", null);
        assertTrue(shareView.getVideoView().renderView instanceof SDKVideoTextureView);
        assertTrue(inflate(ZoomVideoSDKCameraShareView.class, "false", null).getVideoView().renderView
                instanceof SDKVideoSurfaceView);
    }
}
