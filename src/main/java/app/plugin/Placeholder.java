/*
 * Class with no members.
 */
package app.plugin;

public class Placeholder {
}
