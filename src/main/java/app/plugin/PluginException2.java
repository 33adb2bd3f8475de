/*
 * Exception type that carries only a message, passed straight to BaseException's constructor.
 */
package app.plugin;

public class PluginException2 extends BaseException {

	public PluginException2(String message) {
		super(message);
	}

}
