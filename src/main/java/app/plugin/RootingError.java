/*
 * Log event named "rooting" that carries one flag, read through isRooted().
 */
package app.plugin;

public class RootingError extends LogEvent {

  private boolean rooted;

  public RootingError(boolean rooted) {
    super("rooting");
    this.rooted = rooted;
  }

  public boolean isRooted() {
    return rooted;
  }
}
