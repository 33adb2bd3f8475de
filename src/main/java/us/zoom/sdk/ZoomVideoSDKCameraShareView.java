/*
 * A FrameLayout that stacks an ImageView over a ZoomVideoSDKVideoView. Both children fill the
 * frame and start hidden, and callers show or hide each one independently. The XML constructors
 * read render_textureView before building the children, because initViews passes that flag into
 * the video view's constructor.
 */
package us.zoom.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import us.zoom.videomeetings.R;

public class ZoomVideoSDKCameraShareView extends FrameLayout {
   public ImageView imageView;
   public ZoomVideoSDKVideoView videoView;
   /**
    * Defaults to false, and only the attribute-set constructors change it, before initViews runs.
    * Changing it later does not alter the value already passed to the video view.
    */
   public boolean renderTextureView = false;

   public ZoomVideoSDKCameraShareView(Context context) {
      super(context);
      this.initViews(context);
   }

   public final void initViews(Context context) {
      this.videoView = new ZoomVideoSDKVideoView(context, this.renderTextureView);
      this.imageView = new ImageView(context);
      // -1 is MATCH_PARENT for both width and height, so each child covers the whole frame.
      this.videoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      this.imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      this.addView(this.videoView);
      // Added after the video view, so the image view is drawn on top when both are visible.
      this.addView(this.imageView);
      // 8 is View.GONE, so neither child is shown or takes space until a show method sets it to 0,
      // VISIBLE.
      this.videoView.setVisibility(View.GONE);
      this.imageView.setVisibility(View.GONE);
   }

   public ImageView getImageView() {
      return this.imageView;
   }

   public ZoomVideoSDKVideoView getVideoView() {
      return this.videoView;
   }

   public void hideImageView() {
      this.imageView.setVisibility(View.GONE);
   }

   public void hideVideoView() {
      this.videoView.setVisibility(View.GONE);
   }

   public void showImageView() {
      this.imageView.setVisibility(View.VISIBLE);
   }

   public void showVideoView() {
      this.videoView.setVisibility(View.VISIBLE);
   }

   public final void loadAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZoomVideoSDKVideoView);
      this.renderTextureView = array.getBoolean(R.styleable.ZoomVideoSDKVideoView_render_textureView, false);
      array.recycle();
   }

   public ZoomVideoSDKCameraShareView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.loadAttributes(context, attrs);
      this.initViews(context);
   }

   public ZoomVideoSDKCameraShareView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.loadAttributes(context, attrs);
      this.initViews(context);
   }
}
