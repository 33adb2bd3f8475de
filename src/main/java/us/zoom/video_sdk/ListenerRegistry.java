/*
 * Keeps a list of IListener objects that callers add to, prune and copy. Every method locks on the
 * list itself, so each change and the size it returns are read together. The add and remove
 * methods return how many listeners remain after the change. getListeners hands out an array copy,
 * so callers can notify listeners without holding the lock.
 */
package us.zoom.video_sdk;

import java.util.Iterator;
import java.util.Vector;

import us.zoom.core.interfaces.IListener;

public class ListenerRegistry {
    /**
     * Public and final, so the lock object never changes; code that edits the list directly skips
     * the null and duplicate checks in addListener.
     */
    public final Vector<IListener> listeners;

    public ListenerRegistry(){
        listeners = new Vector<IListener>();
    }

    //function to add listener
    public int addListener(IListener listener){
        synchronized (listeners) {
            // Null and already-present listeners (compared with equals) are ignored, so adding the
            // same one twice leaves the count at 1.
            if(listener != null && !listeners.contains(listener)){
                listeners.add(listener);
            }
            return listeners.size();
        }
    }

    //function to remove listener
    public int removeListener(IListener listener){
        synchronized (listeners){
            if(listener != null){
                listeners.remove(listener);
            }
            return listeners.size();
        }
    }

    //function to remove all listeners matching mobject
    public int removeAllMatchingListeners(final IListener mobject){
        synchronized (listeners){
            if(mobject != null){
                final Vector<IListener> toRemove = new Vector<IListener>();
                toRemove.add(mobject);
                // removeAll drops every element equal to mobject, while remove in removeListener
                // drops only the first.
                listeners.removeAll(toRemove);
                toRemove.clear();
            }
            return listeners.size();
        }
    }

    //function to remove listeners of same class
    public int removeListenersOfSameClass(final IListener listener){
        synchronized (listeners){
            if(listener != null){
                final Iterator<IListener> it = listeners.iterator();
                while(it.hasNext()){
                    // Classes must match exactly, so an instance of a subclass of the given
                    // listener's class is kept.
                    if(it.next().getClass() == listener.getClass()){
                        it.remove();
                    }
                }
            }
            return listeners.size();
        }
    }

    //function to clear listeners
    public void clearListeners(){
        synchronized (listeners){
            listeners.clear();
        }
    }

    //function to get listeners
    public IListener[] getListeners(){
        synchronized (listeners){
            final IListener[] listenerArray = new IListener[listeners.size()];
            listeners.toArray(listenerArray);
            return listenerArray;
        }
    }

    //function to get listeners count
    public int getListenerCount(){
        synchronized (listeners){
            return listeners.size();
        }
    }
}
