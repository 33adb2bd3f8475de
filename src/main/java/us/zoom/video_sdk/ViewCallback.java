package us.zoom.video_sdk;

/**
 * @Description 界面监听接口
 */
public interface ViewCallback {
    /**
     * 显示
     */
    void onShow();

    /**
     * 显示标题
     *
     * @param title
     */
    void onShowWithTitle(String title);

    /**
     * 隐藏
     */
    void onHide();

    /**
     * 刷新页面内容
     */
    void onRefresh();

    /**
     * 获取界面状态
     *
     * @return 界面状态
     */
    int getViewState();

    /**
     * 销毁
     */
    void onDestroy();
}
