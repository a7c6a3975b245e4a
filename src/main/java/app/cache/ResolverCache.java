/*
 * Caches the Component resolved for three classes, locking on the map and recycling one lookup
 * key. A null result is stored as the shared emptyComponent, so lookup returns null only on a miss
 * and returns emptyComponent for a cached absence, which isEmptyComponent detects.
 */
package app.cache;

import components.Component;
import components.ComponentDefinition;
import defaults.ComponentDefaults;
import keys.CacheKey;
import maps.CacheMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class ResolverCache {
    /**
     * Used only as the value stored for null results and as the comparison target in
     * isEmptyComponent.
     */
    private static final Component emptyComponent = new Component(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new ComponentDefinition(Object.class, Object.class, Object.class, Collections.emptyList(), new ComponentDefaults(), null)),
            null);
    private final CacheMap cache = new CacheMap();
    private final AtomicReference keyCache = new AtomicReference();

    public Component lookup(Class<?> Key, Class<?> Value, Class<?> Defaults) {
        Component c;
        CacheKey key = obtainKey(Key, Value, Defaults);
        synchronized (cache) {
            c = (Component) cache.get(key);
        }
        // The key is released only after the map read, so a following lookup can reuse it; store
        // never takes this key.
        keyCache.set(key);
        return c;
    }

    // Reuses the last released key, so a lookup needs no new key object.
    private CacheKey obtainKey(Class<?> Key, Class<?> Value, Class<?> Defaults) {
        CacheKey cacheKey = (CacheKey) keyCache.getAndSet(null);
        if (cacheKey == null) {
            cacheKey = new CacheKey();
        }
        cacheKey.set(Key, Value, Defaults);
        return cacheKey;
    }

    public boolean isEmptyComponent(Component component) {
        return emptyComponent.equals(component);
    }

    public void store(Class<?> Key, Class<?> Value, Class<?> Defaults, Component result) {
        CacheKey cacheKey = new CacheKey(Key, Value, Defaults);
        synchronized (cache) {
            cache.put(cacheKey, result == null ? emptyComponent : result);
        }
    }
}
