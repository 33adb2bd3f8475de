/*
 * On open, registers the helper's listener key with JobRunner and starts its check; on close,
 * marks the helper inactive and unregisters the key.
 */
package app.plugin;

public class LoginStateListener implements StateListener {
	final LoginHelper helper;

	LoginStateListener(LoginHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onOpened() {
		JobRunner.getInstance().register(helper.listenerKey);
		helper.startCheck();
	}

	@Override
	public void onClosed() {
		helper.active = false;
		JobRunner.getInstance().unregister(helper.listenerKey);
	}
}
