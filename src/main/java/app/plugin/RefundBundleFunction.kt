/*
 * Exposes the refund bundle builder as a function value that passes both arrays, in order, to the
 * given mapper.
 */
package app.plugin

import android.os.Bundle
import org.json.JSONArray

/** Callable form of [AnalyticsEventMapper]'s refund-parameters bundle builder. */
internal object RefundBundleFunction : (AnalyticsEventMapper, JSONArray, JSONArray) -> Bundle {
    override fun invoke(mapper: AnalyticsEventMapper, parameters: JSONArray, items: JSONArray): Bundle =
        mapper.buildTransactionItemsEvent(parameters, items)
}
