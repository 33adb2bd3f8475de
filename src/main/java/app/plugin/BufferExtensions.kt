/*
 * Wraps any Sink in a BufferedSource2 by passing it to that class's constructor.
 */
package app.plugin

fun Sink.toBufferedSource(): BufferedSource2 = BufferedSource2(this)
