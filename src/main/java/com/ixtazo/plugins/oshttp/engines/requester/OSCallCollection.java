/*
 * Holds the in-flight OkHttp calls keyed by request ID behind a read-write lock: put and remove
 * take the write lock, and list takes the read lock.
 */
package com.ixtazo.plugins.oshttp.engines.requester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Call;

class OSCallCollection {
    private Map<String, Call> calls = new HashMap<>();
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * A second put with the same ID replaces the earlier call, which can then no longer be removed
     * by ID.
     */
    void put(String id, Call call) {
        lock.writeLock().lock();
        calls.put(id, call);
        lock.writeLock().unlock();
    }

    Call remove(String id) {
        lock.writeLock().lock();
        Call call = calls.remove(id);
        lock.writeLock().unlock();
        return call;
    }

    /**
     * Returns a copy, so callers can cancel calls while iterating without holding the lock.
     */
    List<Call> list() {
        lock.readLock().lock();
        List<Call> callList = new ArrayList<>();
        for(Map.Entry<String, Call> entry: calls.entrySet()) {
            callList.add(entry.getValue());
        }
        lock.readLock().unlock();
        return callList;
    }
}
