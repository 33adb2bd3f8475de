/*
 * Maps each throwable, by identity and without keeping it alive, to a shared list of throwables,
 * creating that list on first request.
 */
package com.google.android.gms.internal.gcm;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class zzs {
    /**
     * Keys are weak zzt references; values are Vectors, which are synchronized, so several threads
     * can append to one list.
     */
    private final ConcurrentHashMap<zzt, List<Throwable>> zzdt = new ConcurrentHashMap(16, 0.75F, 10);
    /**
     * Stored keys are enqueued here once their throwable is collected, so zzd can purge stale
     * entries.
     */
    private final ReferenceQueue<Throwable> zzdu = new ReferenceQueue();

    zzs() {
    }

    public final List<Throwable> zzd(Throwable throwable, boolean create) {
        // Drop entries whose throwables have been garbage collected.
        for(Reference reference = this.zzdu.poll(); reference != null; reference = this.zzdu.poll()) {
            // Removal works because a zzt still equals itself after its referent is cleared, and
            // its cached hash is unchanged.
            this.zzdt.remove(reference);
        }

        // The probe key has no queue, so it is never enqueued; it matches a stored key holding the
        // same object.
        zzt lookupKey = new zzt(throwable, (ReferenceQueue)null);
        List suppressed = (List)this.zzdt.get(lookupKey);
        if (suppressed != null || !create) {
            return suppressed;
        } else {
            Vector created = new Vector(2);
            // If another thread stored a list first, putIfAbsent returns that list and the new
            // Vector is dropped.
            suppressed = (List)this.zzdt.putIfAbsent(new zzt(throwable, this.zzdu), created);
            return suppressed == null ? created : suppressed;
        }
    }
}
