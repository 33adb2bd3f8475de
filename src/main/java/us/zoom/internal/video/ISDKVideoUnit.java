package us.zoom.internal.video;

/**
 * One area of a render view that shows a user's video, a share or my shared camera.
 */
public interface ISDKVideoUnit {
    String getUnitName();

    void setUnitName(String unitName);

    long getRendererInfo();

    int getSourceId();

    void setSourceId(int sourceId);

    long getUser();

    void setUser(long userId);

    void removeUser();

    boolean isPaused();

    void pause();

    void resume();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    int getWidth();

    int getHeight();

    void onCreate();

    void onDestroy();

    void onIdle();

    void onGLViewSizeChanged(int width, int height);

    void updateUnitInfo(RendererUnitInfo unitInfo);

    void clearRenderer();

    void switchToLevel(float level, float x, float y);
}
