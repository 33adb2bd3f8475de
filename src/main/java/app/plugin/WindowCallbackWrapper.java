/*
 * Implements Window.Callback by passing each callback's arguments, plus the wrapped delegate, to a
 * native method of this class, and returning whatever that method returns. The static block loads
 * and registers the native code when the class is first initialized, before any callback can reach
 * an instance. The delegate is fixed at construction and passed explicitly on every call.
 */
package app.plugin;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowCallbackWrapper implements Window.Callback {
    private final Window.Callback delegate;

    static {
        NativeLoader.load();
        NativeRegistry.register(WindowCallbackWrapper.class, 26682);
    }

    public WindowCallbackWrapper(Window.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        dwzjz(mode, delegate);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        wredh(mode, delegate);
    }

    @Override
    public void onAttachedToWindow() {
        rlrcx(delegate);
    }

    @Override
    public void onContentChanged() {
        mltxs(delegate);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Under the Window.Callback contract, the boolean from mpnfb decides whether the panel
        // menu is shown, with true showing it.
        return mpnfb(featureId, menu, delegate);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // The View returned by sptfv becomes the panel's content, and null lets the window build
        // its default panel.
        return sptfv(featureId, delegate);
    }

    @Override
    public void onDetachedFromWindow() {
        yeqtx(delegate);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // A true result from fwyld tells the window the menu item selection was handled.
        return fwyld(featureId, item, delegate);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // A true result lets the menu open, and false keeps it closed.
        return suirx(featureId, menu, delegate);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        famsx(featureId, menu, delegate);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // The result decides whether the panel is displayed after preparation.
        return apgfv(featureId, view, menu, delegate);
    }

    @Override
    public boolean onSearchRequested() {
        return muphl(delegate);
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        // The two onSearchRequested overloads route to different natives: this one, with a
        // SearchEvent, goes to dkfkf, and the no-argument one goes to muphl.
        return dkfkf(event, delegate);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        vmwgp(attrs, delegate);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        kawgk(hasFocus, delegate);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return amhss(callback, delegate);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The overload that takes a type goes to koode, the other to amhss. A null ActionMode from
        // either lets the window create the action mode itself.
        return koode(callback, type, delegate);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return pklrz(event, delegate);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result from skiln marks the key event as consumed, so the window stops
        // dispatching it.
        return skiln(event, delegate);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return iyjzh(event, delegate);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return syppp(event, delegate);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Like the other dispatch methods, a true result marks the touch event as consumed.
        return ntrbj(event, delegate);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return ywbac(event, delegate);
    }

    /**
     * Each native takes the callback's own arguments followed by the delegate. Changing any
     * signature here requires matching changes to the native code registered in the static block.
     */
    public native void dwzjz(ActionMode mode, Window.Callback delegate);

    public native void wredh(ActionMode mode, Window.Callback delegate);

    public native void rlrcx(Window.Callback delegate);

    public native void mltxs(Window.Callback delegate);

    public native boolean mpnfb(int featureId, Menu menu, Window.Callback delegate);

    public native View sptfv(int featureId, Window.Callback delegate);

    public native void yeqtx(Window.Callback delegate);

    public native boolean fwyld(int featureId, MenuItem item, Window.Callback delegate);

    public native boolean suirx(int featureId, Menu menu, Window.Callback delegate);

    public native void famsx(int featureId, Menu menu, Window.Callback delegate);

    public native boolean apgfv(int featureId, View view, Menu menu, Window.Callback delegate);

    public native boolean muphl(Window.Callback delegate);

    public native boolean dkfkf(SearchEvent event, Window.Callback delegate);

    public native void vmwgp(WindowManager.LayoutParams attrs, Window.Callback delegate);

    public native void kawgk(boolean hasFocus, Window.Callback delegate);

    public native ActionMode amhss(ActionMode.Callback callback, Window.Callback delegate);

    public native ActionMode koode(ActionMode.Callback callback, int type, Window.Callback delegate);

    public native boolean pklrz(MotionEvent event, Window.Callback delegate);

    public native boolean skiln(KeyEvent event, Window.Callback delegate);

    public native boolean iyjzh(KeyEvent event, Window.Callback delegate);

    public native boolean syppp(AccessibilityEvent event, Window.Callback delegate);

    public native boolean ntrbj(MotionEvent event, Window.Callback delegate);

    public native boolean ywbac(MotionEvent event, Window.Callback delegate);
}
