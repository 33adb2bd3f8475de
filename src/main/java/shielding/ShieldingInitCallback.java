/*
 * Handed to ShieldingManager.init by the OSShielding plugin when it starts the shield.
 */
package shielding;

public class ShieldingInitCallback {
}
