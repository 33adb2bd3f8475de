/*
 * Holds a single Owner reference, fixed at construction.
 */
package app.plugin;

public class Wrapper {

    final Owner owner;

    Wrapper(Owner owner) {
        this.owner = owner;
    }
}
