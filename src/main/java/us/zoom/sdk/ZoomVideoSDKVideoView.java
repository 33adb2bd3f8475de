/*
 * A FrameLayout that holds one rendering child, either a surface view or a texture view, built
 * during construction and filled with an SDKVideoRender. The render is stored as a tag on this
 * layout. Each constructor first settles useTextureView and translucent, either from arguments or
 * from XML attributes through readAttributes. It then calls createVideoView, which reads
 * translucent while building the child. So these fields must be set before that call. Methods that
 * set Z-order work only on the surface child.
 */
package us.zoom.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import us.zoom.internal.video.BaseSDKVideoView;
import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoSurfaceView;
import us.zoom.internal.video.SDKVideoTextureView;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.internal.video.ZPGLSurfaceView;
import us.zoom.internal.video.ZPGLTextureView;
import us.zoom.videomeetings.R;

public class ZoomVideoSDKVideoView extends FrameLayout {
    public static final String TAG = "ZoomVideoSDKVideoView";
    public BaseSDKVideoView renderView;
    public SDKVideoRender videoRender;
    /**
     * These defaults apply to the Context-only constructor, which renders to a surface with
     * translucency on. readAttributes uses the same defaults when an XML attribute is absent.
     */
    public boolean useTextureView = false;
    public boolean translucent = true;
    public boolean isSetUp = false;

    public ZoomVideoSDKVideoView(Context context) {
        super(context);
        createVideoView(context, false);
    }

    public ZoomVideoSDKVideoView(Context context, boolean isRenderTextureView) {
        super(context);
        useTextureView = isRenderTextureView;
        createVideoView(context, isRenderTextureView);
    }

    public ZoomVideoSDKVideoView(Context context, boolean isRenderTextureView, boolean translucent) {
        super(context);
        useTextureView = isRenderTextureView;
        // This must come before createVideoView, because the child's constructor reads this field.
        this.translucent = translucent;
        createVideoView(context, isRenderTextureView);
    }

    public ZoomVideoSDKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must run before createVideoView so the XML flags decide the child type and its
        // translucency.
        readAttributes(context, attrs);
        createVideoView(context, useTextureView);
    }

    public ZoomVideoSDKVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        createVideoView(context, useTextureView);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ZoomVideoSDKVideoView);
        useTextureView = attributes.getBoolean(R.styleable.ZoomVideoSDKVideoView_render_textureView, false);
        translucent = attributes.getBoolean(R.styleable.ZoomVideoSDKVideoView_render_translucent, true);
        // Both values are already copied into fields, so the TypedArray can be recycled here.
        attributes.recycle();
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        // The cast to SDKVideoSurfaceView holds only while useTextureView still matches the child
        // built at construction. In texture mode the call does nothing.
        if (!useTextureView) {
            ((SDKVideoSurfaceView)renderView).setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    public void setZOrderOnTop(boolean onTop) {
        if (!useTextureView) {
            ((SDKVideoSurfaceView)renderView).setZOrderOnTop(onTop);
        }
    }
    public void switchToLevel(float level, float x, float y){
        // The call goes to the SDKVideoUnitMgr singleton and passes none of this view's fields.
        SDKVideoUnitMgr.getInstance().switchToLevel(level,x,y);
    }

    public final void createVideoView(Context context, boolean isRenderTextureView) {
        if (isRenderTextureView) {
            renderView = new SDKVideoTextureView(context, translucent, 0, 0);
        } else {
            renderView = new SDKVideoSurfaceView(context, translucent, 0, 0);
        }
        // renderView must already be assigned, because setupVideoRender passes it and its hashCode
        // to SDKVideoRender.
        setupVideoRender();
        // The child is added only after its render is attached, as the single child of this
        // layout.
        addView((View) renderView);
    }

    public final void setupVideoRender() {
        videoRender = new SDKVideoRender(renderView, renderView.hashCode(), this);
        // Code that holds only this layout can get the render back with
        // getTag(SDKVideoRender.KEY_TAG).
        this.setTag(SDKVideoRender.KEY_TAG, videoRender);
        // The tests use the ZPGL base types, while the casts use the SDK subclasses built in
        // createVideoView. In both branches MATCH_PARENT makes the child fill this frame. The
        // texture branch also calls setPreserveEGLContextOnPause(true).
        if (renderView instanceof ZPGLSurfaceView) {
            ((SDKVideoSurfaceView)renderView).setVideoRender(videoRender);
            ((SDKVideoSurfaceView)renderView).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        else if (renderView instanceof ZPGLTextureView) {
            ((SDKVideoTextureView)renderView).setPreserveEGLContextOnPause(true);
            ((SDKVideoTextureView)renderView).setVideoRender(videoRender);
            ((SDKVideoTextureView)renderView).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
