/*
 * Implements JsBridge by forwarding each call to the matching RequestHelper send method. Each send
 * method gets a new callback object built from this bridge and the caller's ErrorSink. Each of the
 * six methods pairs one send method with its own callback class, and the bridge keeps no state
 * between calls.
 */
package app.plugin;

import org.json.JSONObject;

public class JsCallbackBridge implements JsBridge {

    JsCallbackBridge() {
    }

    @Override
    public void invokeWithCallback(String tag, JSONObject dataObject, ErrorSink errorSink) {
        RequestHelper.sendWithCallback(tag, dataObject, new LoggerBridge(this, errorSink));
    }

    @Override
    public void invokeWithJsonResult(String tag, JSONObject dataObject, ErrorSink errorSink) {
        RequestHelper.sendWithJsonResult(tag, dataObject, new ForwardingLogger(this, errorSink));
    }

    @Override
    public void invokeWithStringArg(String tag, ErrorSink errorSink, String message) {
        // The message goes last here and in invokeWithStringResult to match the RequestHelper
        // argument order, unlike this method's own order.
        RequestHelper.sendWithStringArg(tag, new ErrorCallback(this, errorSink), message);
    }

    @Override
    public void invokeWithStringResult(String tag, ErrorSink errorSink, String message) {
        RequestHelper.sendWithStringResult(tag, new ProgressCallback(this, errorSink), message);
    }

    @Override
    public void invokeWithPayload(String tag, JSONObject dataObject, ErrorSink errorSink) {
        RequestHelper.sendWithPayload(tag, dataObject, new SuccessCallback(this, errorSink));
    }

    @Override
    public void invokeWithData(String tag, JSONObject dataObject, ErrorSink errorSink) {
        RequestHelper.sendWithData(tag, dataObject, new FailureCallback(this, errorSink));
    }
}
