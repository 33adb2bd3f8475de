/*
 * Starts a recursive walk from a start entry and yields each entry found into a sequence.
 */
package app.plugin

import kotlin.sequences.SequenceScope

/**
 * Sequence block that walks the entries below [start] in [root] into [scope].
 */
suspend fun recursiveFileSequence(scope: SequenceScope<FileEntry>, root: FileSystemRoot, start: FileEntry) {
    // A new empty deque is passed on every call, so walks never share one.
    TreeWalkHelper.walkRecursively(scope, root, ArrayDeque(), start, false, true)
}
