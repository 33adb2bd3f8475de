/*
 * The one lock that guards the OSShielding plugin's channels.
 */
package shielding;

public final class SyncLocks {
    private static final Object LOCK = new Object();

    private SyncLocks() {
    }

    public static Object getLock() {
        return LOCK;
    }
}
