/*
 * Caches lists under a key made of three classes, guards the map with its own lock, and recycles
 * one lookup key between calls.
 */
package app.cache;

import keys.CacheKey;
import maps.CacheMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ListCache {
    private final AtomicReference keyCache = new AtomicReference();
    private final CacheMap cache = new CacheMap();

    public List lookup(Class type1, Class type2, Class type3) {
        // Reuses the last released key, so a lookup needs no new key object.
        CacheKey key = (CacheKey) this.keyCache.getAndSet(null);
        CacheKey obtainKey;
        if (key == null) {
            CacheKey obtainKey2 = new CacheKey(type1, type2, type3);
            obtainKey = obtainKey2;
        } else {
            key.set(type1, type2, type3);
            obtainKey = key;
        }
        List list;
        synchronized (this.cache) {
            list = (List) this.cache.get(obtainKey);
        }
        this.keyCache.set(obtainKey);
        return list;
    }

    public void store(Class type1, Class type2, Class type3, List result) {
        synchronized (this.cache) {
            // A fresh key is stored because the recycled key is changed by the next lookup and
            // must never sit inside the map.
            this.cache.put(new CacheKey(type1, type2, type3), result);
        }
    }
}
