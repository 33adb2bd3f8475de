/*
 * Runnable that calls a reflected method on target with a single argument, so a call can be queued
 * to run later on another thread. The method's return value is discarded.
 */
package app.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvocationTask implements Runnable {
    final PluginCallbackContext owner;
    final Method method;
    final Object target;
    final Object argument;

    MethodInvocationTask(final PluginCallbackContext owner, Method method, Object target, Object argument) {
        this.owner = owner;
        this.method = method;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // These two failures are printed, not rethrown. InvocationTargetException wraps anything
        // the invoked method itself threw.
        try {
            this.method.invoke(this.target, this.argument);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
