/*
 * Turns a JSON event description into an event name paired with an Android Bundle. mapEvent reads
 * the required event name and the optional parameter and item arrays, then picks a builder method
 * by name. Every builder funnels into buildEvent, and they differ only in the BundleTransformer
 * each configures and the minimum-required setting each gives ItemsCollector. Any name not listed
 * falls back to the basic builder.
 */
package app.plugin

import android.os.Bundle
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.EVENT
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.EVENT_PARAMETERS
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.ITEMS
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.SHIPPING
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.TAX
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.TRANSACTION_ID
import com.ixtazo.firebase.analytics.validator.OSFANLMinimumRequired.AT_LEAST_ONE
import com.ixtazo.firebase.analytics.validator.OSFANLMinimumRequired.ONE
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class AnalyticsEventMapper {

    @Throws(EventInputException::class, JSONException::class)
    fun mapEvent(eventData: JSONObject): EventResult {
        // If getStringOrNull gives null for the event key, mapping stops with
        // EventInputException.missingField before any handler runs.
        val eventName = eventData.getStringOrNull(EVENT.json)
            ?: throw EventInputException.missingField(EVENT.json)

        // Both arrays may be null, and they are passed through unchanged so each transformer and
        // collector deals with absence itself.
        val parameters = eventData.optArray(EVENT_PARAMETERS.json)
        val items = eventData.optArray(ITEMS.json)
        val handler = findHandler(eventName)
        // findHandler returns unbound member references, so the mapper must be passed explicitly
        // as the first argument.
        val bundle = handler(this, parameters, items)

        return EventResult(eventName, bundle)
    }

    /**
     * For example, "purchase" selects buildTransactionEvent, which adds TRANSACTION_ID, SHIPPING
     * and TAX handling but uses a default ItemsCollector. "refund" adds the same keys but passes
     * AT_LEAST_ONE. An unlisted name such as "login" gets buildBasicEvent with both defaults.
     */
    private fun findHandler(eventName: String): (AnalyticsEventMapper, JSONArray?, JSONArray?) -> Bundle = when (eventName) {
        "view_promotion" -> AnalyticsEventMapper::buildFullEvent
        "refund" -> AnalyticsEventMapper::buildTransactionItemsEvent
        "select_item" -> AnalyticsEventMapper::buildSingleItemEvent
        "select_promotion" -> AnalyticsEventMapper::buildFullEvent
        "view_item_list" -> AnalyticsEventMapper::buildItemsEvent
        "purchase" -> AnalyticsEventMapper::buildTransactionEvent
        else -> AnalyticsEventMapper::buildBasicEvent
    }

    private fun buildFullEvent(event: JSONArray?, items: JSONArray?): Bundle =
        buildEvent(
            event,
            items,
            BundleTransformerBuilder().addAll().build(),
            ItemsCollector(AT_LEAST_ONE)
        )

    internal fun buildTransactionItemsEvent(event: JSONArray?, items: JSONArray?): Bundle =
        buildEvent(
            event,
            items,
            BundleTransformerBuilder().addAll()
                .addKey(TRANSACTION_ID)
                .addKeys(SHIPPING, TAX)
                .build(),
            ItemsCollector(AT_LEAST_ONE)
        )

    private fun buildTransactionEvent(event: JSONArray?, items: JSONArray?): Bundle =
        buildEvent(
            event,
            items,
            BundleTransformerBuilder().addAll()
                .addKey(TRANSACTION_ID)
                .addKeys(SHIPPING, TAX)
                .build()
        )

    private fun buildSingleItemEvent(event: JSONArray?, items: JSONArray?): Bundle =
        buildEvent(
            event,
            items,
            collector = ItemsCollector(ONE)
        )

    private fun buildBasicEvent(event: JSONArray?, items: JSONArray?): Bundle =
        buildEvent(event, items)

    private fun buildItemsEvent(event: JSONArray?, items: JSONArray?): Bundle =
        buildEvent(
            event,
            items,
            collector = ItemsCollector(AT_LEAST_ONE)
        )

    /**
     * The defaults are a transformer from an unconfigured BundleTransformerBuilder and an
     * ItemsCollector with no minimum argument. Builders override only what they need.
     */
    private fun buildEvent(
        event: JSONArray?,
        items: JSONArray?,
        builder: BundleTransformer = BundleTransformerBuilder().build(),
        collector: ItemsCollector = ItemsCollector()
    ): Bundle {
        val bundle = builder.transform(event)
        val itemsValues = collector.collect(items)

        // The ITEMS key is written only when the collector returns something, so events without
        // items carry no ITEMS entry at all.
        if (itemsValues.isNotEmpty()) {
            bundle.putSerializable(ITEMS.json, itemsValues)
        }

        return bundle
    }
}
