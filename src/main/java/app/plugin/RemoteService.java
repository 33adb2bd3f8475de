/*
 * Binder interface of the shield's remote service: ServiceStub serves it, RemoteServiceProxy calls
 * it across processes and NullBinderStub stands for it when no service is bound.
 */
package app.plugin;

import android.os.IInterface;

public interface RemoteService extends IInterface {
    int fkbpv();

    int ibslj();

    boolean jhfip();

    int vixji();
}
