package app.cache2;

import sdk.Environment;
import sdk.Session;
import util.Values;

import java.io.Serializable;

/**
 * Map key made of a key string and a locale string.
 */
class CacheKey implements Serializable {

    private final String key;
    private final String locale;

    public CacheKey(String key, String locale) {
        // An empty key is stored as null, so "" and null keys are equal and hash alike.
        this.key = Values.isEmpty(key) ? null : key;
        this.locale = locale;
    }

    public String getKey() {
        return key;
    }

    public String getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }

        CacheKey other = (CacheKey) obj;
        return Values.areEqual(other.key, key) &&
                Values.areEqual(other.locale, locale);
    }

    @Override
    public int hashCode() {
        // XOR of the parts; a null part adds 0. It uses the same fields as equals, so equal keys
        // hash equally.
        int h = 0;
        if (key != null) {
            h = key.hashCode();
        }
        if (locale != null) {
            h ^= locale.hashCode();
        }
        return h;
    }

    /**
     * On Java Serialization the object will be converted to this one
     */
    private Object writeReplace() {
        // Serialized as a proxy; readResolve rebuilds through the constructor, so empty keys
        // become null again.
        return new CacheKeyProxy(this.key, this.locale);
    }

    /**
     * Proxy class for serialization
     */
    static class CacheKeyProxy implements Serializable {

        private final String key;
        private final String locale;

        private CacheKeyProxy(String key, String locale) {
            this.key = key;
            this.locale = locale;
        }

        /**
         * On Java Serialization the proxy object will be converted to this one
         */
        private Object readResolve() {
            return new CacheKey(key, locale);
        }
    }

    public CacheKey(Session source) {
        // The locale is read when the key is built, so one session under two locales gives two
        // keys.
        this(source.getKey(), Environment.getLocale());
    }
}
