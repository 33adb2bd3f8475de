/*
 * Holds a shared list of SdkMarker observers, with add, remove, count and copy guarded by a lock
 * on the list. Add ignores nulls and duplicates, and add and remove return the count left
 * afterwards.
 */
package us.zoom.video_sdk;

import java.util.Vector;

public class ObserverRegistry {
    public Vector<SdkMarker> observers;

    public ObserverRegistry(){
        observers = new Vector<>();
    }

    //function to add observer
    public int addObserver(final SdkMarker observer){
        synchronized (observers){
            // contains compares with equals, so an observer equal to one already held is not added
            // again.
            if(observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
            return observers.size();
        }
    }

    //function to remove observer
    public int removeObserver(final SdkMarker observer){
        synchronized (observers){
            if(observer != null) {
                observers.remove(observer);
            }
            return observers.size();
        }
    }

    //function to get the count of observer
    public int getObserverCount(){
        synchronized (observers){
            return observers.size();
        }
    }

    //function to clear observers
    public void clearObservers(){
        observers.clear();
    }

    //function to get observers
    public SdkMarker[] getObservers(){
        synchronized (observers){
            // Copies into a presized array so callers can walk the observers outside the lock.
            final SdkMarker[] observerArray = new SdkMarker[observers.size()];
            observers.toArray(observerArray);
            return observerArray;
        }
    }
}
