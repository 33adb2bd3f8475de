/*
 * Implements RemoteService with fixed results: no binder, zero for every number, and not ready.
 */
package app.plugin;

import android.os.IBinder;

public class NullBinderStub implements RemoteService
{
    @Override
    public IBinder asBinder() {
        // Callers must handle a null binder, since this stub never has one.
        return null;
    }
    
    @Override
    public int fkbpv() {
        return 0;
    }
    
    @Override
    public int ibslj() {
        return 0;
    }
    
    @Override
    public boolean jhfip() {
        return false;
    }
    
    @Override
    public int vixji() {
        return 0;
    }
}
