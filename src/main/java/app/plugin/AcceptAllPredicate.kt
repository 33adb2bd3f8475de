/*
 * Singleton (Collector) -> Boolean predicate that returns true for every value, for use where a
 * filter is required but nothing should be excluded.
 */
package app.plugin

object AcceptAllPredicate : (Collector) -> Boolean {
    override fun invoke(value: Collector): Boolean = true
}
