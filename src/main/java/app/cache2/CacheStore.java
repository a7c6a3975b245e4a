/*
 * Groups cache entries by CacheKey in a HashMap, building an EntryGroup the first time a key is
 * used. Every public method is synchronized on the store, and size sums the entry counts of all
 * groups rather than counting keys.
 */
package app.cache2;

import android.content.Context;

import sdk.Environment;
import util.ContextInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

class CacheStore {

    private final HashMap<CacheKey, EntryGroup> entries = new HashMap<>();

    CacheStore() {
    }

    private synchronized EntryGroup getOrCreate(CacheKey key) {
        EntryGroup cache = entries.get(key);

        // A missing group is built from the context that Environment currently holds, so each
        // group takes the context present at its creation.
        if (cache == null) {
            Context ctx = Environment.getContext();
            cache = new EntryGroup(
                    ContextInfo.fromContext(ctx),
                    ContextKeys.forContext(ctx));
        }
        entries.put(key, cache);
        return cache;
    }

    public synchronized void put(CacheKey cacheKey, Entry entry) {
        EntryGroup cache = getOrCreate(cacheKey);
        cache.add(entry);
    }

    public synchronized void putAll(EntryBatch from) {
        if (from == null) {
            return;
        }

        // keys() and entriesFor() are untyped, so these casts assume CacheKey and Entry elements;
        // any other type throws ClassCastException mid-loop, after earlier keys were already
        // added.
        for (CacheKey cacheKey : (Set<CacheKey>) from.keys()) {
            EntryGroup cache = getOrCreate(cacheKey);
            for (Entry entry : (List<Entry>) from.entriesFor(cacheKey)) {
                cache.add(entry);
            }
        }
    }

    public synchronized EntryGroup get(CacheKey cacheKey) {
        return entries.get(cacheKey);
    }

    public synchronized int size() {
        int c = 0;

        for (EntryGroup qcache : entries.values()) {
            c += qcache.count();
        }
        return c;
    }

    /**
     * Returns the map's live keySet view, so later reads of it happen outside this lock.
     */
    public synchronized Set keys() {
        return entries.keySet();
    }
}
