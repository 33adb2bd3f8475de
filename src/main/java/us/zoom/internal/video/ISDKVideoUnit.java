package us.zoom.internal.video;

/**
 * A rendering unit inside an SDKVideoRender: a user's video, a share or my shared camera, placed
 * in the GL view and backed by a native renderer handle.
 */
public interface ISDKVideoUnit {
    void clearRenderer();

    long getRendererInfo();

    long getUser();

    int getSourceId();

    void setSourceId(int sourceId);

    boolean isPaused();

    void setUser(long userId);

    void onCreate();

    void onDestroy();

    void onIdle();

    void resume();

    void pause();

    void removeUser();

    void onGLViewSizeChanged(int width, int height);

    void updateUnitInfo(RendererUnitInfo unitInfo);

    void switchToLevel(float level, float x, float y);

    void setUnitName(String unitName);

    String getUnitName();

    int getLeft();

    int getRight();

    int getTop();

    int getBottom();

    int getWidth();

    int getHeight();
}
