/*
 * How many items an event needs: exactly one, or at least one.
 */
package com.ixtazo.firebase.analytics.validator

enum class OSFANLMinimumRequired {
    ONE,
    AT_LEAST_ONE,
}
