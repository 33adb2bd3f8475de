/*
 * okio's AsyncTimeout with its timeout exception open to AsyncSink, which brackets each write,
 * flush and close with enter and exit and throws that exception when the deadline passed.
 */
package app.plugin

import java.io.IOException

open class AsyncTimeout : okio.AsyncTimeout() {
    public override fun newTimeoutException(cause: IOException?): IOException =
        super.newTimeoutException(cause)
}
