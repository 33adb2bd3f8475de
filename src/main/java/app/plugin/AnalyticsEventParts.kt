/*
 * The parts AnalyticsEventMapper builds an event from. Parameters come as a JSON array of
 * {"key", "value"} objects and items as an array of objects. A BundleTransformer puts each
 * parameter into the event's Bundle, as text unless addAll asked to keep every value's type, and
 * fails on a key that addKey or addKeys named and the event lacks. An ItemsCollector turns each
 * item into a Bundle and checks the number of items against its minimum.
 */
package app.plugin

import android.os.Bundle
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey
import com.ixtazo.firebase.analytics.model.OSFANLInputDataFieldKey.ITEMS
import com.ixtazo.firebase.analytics.validator.OSFANLMinimumRequired
import org.json.JSONArray
import org.json.JSONObject

internal class EventInputException(message: String) : Exception(message) {
    companion object {
        fun missingField(field: String) = EventInputException("Missing field: $field")
    }
}

internal data class EventResult(val name: String, val bundle: Bundle)

internal fun JSONObject.getStringOrNull(key: String): String? = if (isNull(key)) null else getString(key)

internal fun JSONObject.optArray(key: String): JSONArray? = optJSONArray(key)

internal class BundleTransformerBuilder {
    private var typed = false
    private val required = mutableListOf<OSFANLInputDataFieldKey>()

    fun addAll() = apply { typed = true }

    fun addKey(key: OSFANLInputDataFieldKey) = apply { required += key }

    fun addKeys(vararg keys: OSFANLInputDataFieldKey) = apply { required += keys }

    fun build() = BundleTransformer(typed, required.toList())
}

internal class BundleTransformer(
    private val typed: Boolean,
    private val required: List<OSFANLInputDataFieldKey>
) {
    fun transform(parameters: JSONArray?): Bundle {
        val bundle = Bundle()
        for (i in 0 until (parameters?.length() ?: 0)) {
            val parameter = parameters!!.getJSONObject(i)
            val key = parameter.getString("key")
            val value = parameter.get("value")
            if (typed) bundle.putValue(key, value) else bundle.putString(key, value.toString())
        }
        required.firstOrNull { !bundle.containsKey(it.json) }?.let {
            throw EventInputException.missingField(it.json)
        }
        return bundle
    }
}

internal class ItemsCollector(private val minimum: OSFANLMinimumRequired? = null) {
    fun collect(items: JSONArray?): ArrayList<Bundle> {
        val bundles = ArrayList<Bundle>()
        for (i in 0 until (items?.length() ?: 0)) {
            val item = items!!.getJSONObject(i)
            bundles += Bundle().apply { item.keys().forEach { putValue(it, item.get(it)) } }
        }
        if (minimum != null && bundles.isEmpty()) throw EventInputException.missingField(ITEMS.json)
        if (minimum == OSFANLMinimumRequired.ONE && bundles.size > 1) {
            throw EventInputException("Only one entry allowed in ${ITEMS.json}")
        }
        return bundles
    }
}

private fun Bundle.putValue(key: String, value: Any) = when (value) {
    is Int, is Long -> putLong(key, (value as Number).toLong())
    is Number -> putDouble(key, value.toDouble())
    else -> putString(key, value.toString())
}
