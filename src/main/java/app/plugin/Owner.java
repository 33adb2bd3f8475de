/*
 * The owner object that a Wrapper holds.
 */
package app.plugin;

class Owner {
}
