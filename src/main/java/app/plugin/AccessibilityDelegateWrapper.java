/*
 * View accessibility delegate that routes every overridden callback to a native method, passing
 * the original arguments plus the delegate given at construction. The static block calls
 * NativeLoader.load and registers the class with NativeRegistry when the class is first
 * initialized, before any instance exists. Native return values go back to the framework
 * unchanged, so the native side decides whether an action is handled, an event is sent or a node
 * provider exists. On the Java side the wrapped delegate is the only state.
 */
package app.plugin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {

    /**
     * Handed to every native call as the last argument; the constructor stores it without a null
     * check.
     */
    private final View.AccessibilityDelegate delegate;

    static {
        NativeLoader.load();
        NativeRegistry.register(AccessibilityDelegateWrapper.class, 27829);
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegateView) {
        delegate = delegateView;
    }

    public native void tircd(View host, int eventType, View.AccessibilityDelegate delegate);

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        tircd(host, eventType, delegate);
    }

    public native boolean xftoz(View host, int action, Bundle args, View.AccessibilityDelegate delegate);

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The boolean tells the framework whether the action was handled, and it comes straight
        // from xftoz.
        return xftoz(host, action, args, delegate);
    }

    public native void mmpww(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        mmpww(host, event, delegate);
    }

    public native void ekmjb(View host, AccessibilityNodeInfo info, View.AccessibilityDelegate delegate);

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Whatever xftoz-style native code writes into info is what accessibility services see for
        // this view; nothing is filled in on the Java side.
        ekmjb(host, info, delegate);
    }

    public native void rpmia(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        rpmia(host, event, delegate);
    }

    public native boolean tjggl(ViewGroup host, View child, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Per the ViewGroup accessibility contract, a false result from tjggl stops the child's
        // event from travelling further up the parent chain.
        return tjggl(host, child, event, delegate);
    }

    public native boolean coyqt(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return coyqt(host, event, delegate);
    }

    public native AccessibilityNodeProvider fdykk(View host, View.AccessibilityDelegate delegate);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // A null result from fdykk means the view has no custom node provider and keeps its
        // default node handling.
        return fdykk(host, delegate);
    }

    public native void aelmh(View host, AccessibilityEvent event, View.AccessibilityDelegate delegate);

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        // The unchecked variant skips the framework's check that accessibility is enabled, so this
        // call arrives even when it is off.
        aelmh(host, event, delegate);
    }

    public native void phvzj(
            View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments, View.AccessibilityDelegate delegate);

    @Override
    public void addExtraDataToAccessibilityNodeInfo(
            View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {

        // extraDataKey and arguments come from a service's request for extra node data and are
        // passed through unchanged.
        phvzj(host, info, extraDataKey, arguments, delegate);
    }
}
