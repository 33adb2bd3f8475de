/*
 * Broadcasts a state value to observers by reflection, calling a method named methodName that each
 * observer's own class declares with one parameter of the value's exact runtime class. Observers
 * sit in one list, held either strongly or through WeakReference; weakly held ones already
 * collected are skipped. Calls run inline, or, when runAsync is set, are handed to
 * BackgroundExecutor as MethodInvocationTask.
 */
package app.plugin;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PluginCallbackContext<ObserverType, StateType> {

    // List of observers, strong or weakly referenced
    private List<Object> observers;
    // Name of the method invoked on each observer
    private String methodName;
    // Hand invocations to BackgroundExecutor instead of calling them directly
    private boolean runAsync;

    public PluginCallbackContext(String methodName, boolean runAsyncOnObservers) {
        this.methodName = methodName;
        this.runAsync = runAsyncOnObservers;
        this.observers = new ArrayList<>();
    }

    void addWeakObserver(ObserverType listener) {
        observers.add(new WeakReference<>(listener));
    }

    void addObserver(ObserverType listener) {
        observers.add(listener);
    }

    void removeObserver(ObserverType listener) {
        for (int i = 0; i < observers.size(); i++) {
            Object obj = observers.get(i);
            if (obj instanceof WeakReference) {
                obj = ((WeakReference) obj).get();
            }
            if (obj != null && obj.equals(listener)) {
                observers.remove(i);
                return;
            }
        }
    }

    public boolean notifyObservers(StateType result) {
        boolean success = false;

        for (Object obj : observers) {

            // If it is a weak reference, get the object
            if (obj instanceof WeakReference) {
                obj = ((WeakReference) obj).get();
            }

            // If the object is valid, call the method
            if (obj != null) {
                Method method = null;
                try {
                    // getDeclaredMethod finds only methods declared on the observer's concrete
                    // class with exactly result's class as parameter, so an inherited method or
                    // one taking a supertype is not found and that observer gets only a printed
                    // stack trace.
                    method = obj.getClass().getDeclaredMethod(methodName, new Class[]{result.getClass()});
                    method.setAccessible(true);

                    if (runAsync) {
                        BackgroundExecutor.run(new MethodInvocationTask(this, method, obj, result));
                    } else {
                        // otherwise invoke the method directly
                        try {
                            method.invoke(obj, result);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    // success turns true once any observer's method is found, even if the inline
                    // call threw or the async task has not yet run; with no observers it stays
                    // false.
                    success = true;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }
}
