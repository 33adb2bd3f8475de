/*
 * Checked exception that a ComponentRegistry throws when it can't set a component's state.
 */
package app.plugin;

public class ComponentException extends Exception {
}
