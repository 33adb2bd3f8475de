/*
 * A security event of the shield, known by its name; subclasses such as RootingError add its data.
 */
package app.plugin;

public abstract class LogEvent {
    private final String name;

    protected LogEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
