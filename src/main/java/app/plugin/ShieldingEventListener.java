/*
 * EventListener that hands every LogEvent straight to the plugin's handleSecurityEvent, with no
 * filtering or threading of its own.
 */
package app.plugin;

import com.ixtazo.plugins.shielding.OSShieldingPlugin;

public class ShieldingEventListener implements EventListener {

    final OSShieldingPlugin plugin;

    public ShieldingEventListener(OSShieldingPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onEvent(LogEvent event) {
        plugin.handleSecurityEvent(event);
    }

}
