/*
 * The values that AcceptAllPredicate filters. No file of the first commit names a member of it,
 * so it has none.
 */
package app.plugin

interface Collector
