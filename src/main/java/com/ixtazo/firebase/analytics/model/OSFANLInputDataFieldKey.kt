/*
 * The keys of an analytics event as it comes in JSON (event, parameters, items) and the parameter
 * keys that some events handle on their own. json is the key's name, in the input and in the
 * Bundle that AnalyticsEventMapper builds.
 */
package com.ixtazo.firebase.analytics.model

enum class OSFANLInputDataFieldKey(val json: String) {
    EVENT("event"),
    EVENT_PARAMETERS("parameters"),
    ITEMS("items"),
    TRANSACTION_ID("transaction_id"),
    SHIPPING("shipping"),
    TAX("tax"),
}
