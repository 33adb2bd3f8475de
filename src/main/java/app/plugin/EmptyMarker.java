/*
 * Class with no members.
 */
package app.plugin;

class EmptyMarker {
}
