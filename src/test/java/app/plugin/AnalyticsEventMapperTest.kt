/*
 * Every test builds its input with the event helper and hands it to a single shared mapper, except
 * the refund case, which constructs RefundBundleFunction directly. Assertions read the resulting
 * Bundle back by type: strings, doubles, longs and the serialized item list. Failure cases check
 * the EventInputException message, which names the first missing field.
 */
package app.plugin

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/*
 * A JSON event becomes its name and a Bundle; the event's name picks the rules for its
 * parameters and items.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventMapperTest {
    private val mapper = AnalyticsEventMapper()

    /**
     * A null name leaves out the "event" key entirely. Each map entry becomes a key/value object.
     * With items = n, the items are sku1..skuN, each priced 2.5, and the default of 0 gives an
     * empty array because 1..0 is empty.
     */
    private fun event(name: String?, parameters: Map<String, Any>, items: Int = 0) = JSONObject().apply {
        if (name != null) put("event", name)
        put("parameters", JSONArray(parameters.map { JSONObject().put("key", it.key).put("value", it.value) }))
        put("items", JSONArray((1..items).map { JSONObject().put("item_id", "sku$it").put("price", 2.5) }))
    }

    @Test
    fun purchaseKeepsTypedValuesAndItems() {
        // The three parameters cover three value types: a string, a fractional 4.5 and a whole 1.
        // Two items are attached.
        val result = mapper.mapEvent(event("purchase", mapOf("transaction_id" to "T1", "shipping" to 4.5, "tax" to 1), items = 2))

        assertEquals("purchase", result.name)
        assertEquals("T1", result.bundle.getString("transaction_id"))
        assertEquals(4.5, result.bundle.getDouble("shipping"), 0.0)
        assertEquals(1L, result.bundle.getLong("tax"))
        // The items are stored as a serializable ArrayList of Bundles, one per JSON item, in input
        // order.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val items = result.bundle.getSerializable("items") as ArrayList<android.os.Bundle>
        assertEquals(listOf("sku1", "sku2"), items.map { it.getString("item_id") })
    }

    @Test
    fun unknownNameGetsTheBasicEvent() {
        // "login" has no rules of its own, so its parameters go through the basic mapping.
        val result = mapper.mapEvent(event("login", mapOf("method" to "email", "attempt" to 2)))

        assertEquals("login", result.name)
        // In the basic event the whole number 2 comes back as the string "2", not as a number.
        assertEquals("2", result.bundle.getString("attempt"))
        // The event carries an empty items array, yet the basic event adds no "items" key at all.
        assertFalse(result.bundle.containsKey("items"))
    }

    @Test
    fun missingNameOrRequiredValuesFail() {
        val noName = assertThrows(EventInputException::class.java) { mapper.mapEvent(event(null, emptyMap())) }
        assertEquals("Missing field: event", noName.message)
        val noTransaction = assertThrows(EventInputException::class.java) {
            mapper.mapEvent(event("purchase", mapOf("shipping" to 1, "tax" to 1)))
        }
        assertEquals("Missing field: transaction_id", noTransaction.message)
        val noItems = assertThrows(EventInputException::class.java) {
            // The refund rule is checked at construction, with an empty items array, rather than
            // through mapEvent.
            RefundBundleFunction(mapper, event("refund", mapOf("transaction_id" to "T1", "shipping" to 0, "tax" to 0)).getJSONArray("parameters"), JSONArray())
        }
        assertEquals("Missing field: items", noItems.message)
    }

    @Test
    fun selectItemTakesExactlyOneItem() {
        // One item is accepted and stored as a one-element list; two items are rejected.
        assertEquals(1, (mapper.mapEvent(event("select_item", emptyMap(), items = 1)).bundle.getSerializable("items") as ArrayList<*>).size)
        assertThrows(EventInputException::class.java) { mapper.mapEvent(event("select_item", emptyMap(), items = 2)) }
    }
}
