/*
 * Keeps bindings in named buckets and answers which bindings or target types fit a pair of
 * classes. The names list sets the order in which buckets are searched, so results follow bucket
 * order and then registration order within each bucket; reorder changes that order. Every public
 * method synchronizes on the registry.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Binding;

public class ProviderRegistry {
    private final List names = new ArrayList();
    private final Map buckets = new HashMap();

    /**
     * Creates the bucket and appends its name on first use; a name is appended only if missing, so
     * it keeps the position where it was first seen or where reorder put it.
     */
    private synchronized List bucketFor(String name) {
        if (!names.contains(name)) {
            names.add(name);
        }
        List list = (List) buckets.get(name);
        if (list == null) {
            list = new ArrayList<>();
            buckets.put(name, list);
        }
        return list;
    }

    public synchronized void register(String name, Binding Value, Class provider, Class consumer) {
        List bucketFor = bucketFor(name);
        bucketFor.add(new Entry(provider, consumer, Value));
    }

    public synchronized List findProviders(Class type1, Class type2) {
        List linkedList = new ArrayList();
        for (String name : (List<String>) names) {
            List list = (List) buckets.get(name);
            // reorder can add names that were never registered; these have no bucket and are
            // skipped.
            if (list == null) {
                continue;
            }
            for (Entry entry : (List<Entry>) list) {
                if (entry.matches(type1, type2)) {
                    linkedList.add(entry.binding);
                }
            }
        }
        return linkedList;
    }

    public synchronized List findTargetTypes(Class type1, Class type2) {
        List arrayList = new ArrayList();
        for (String name : (List<String>) names) {
            List list = (List) buckets.get(name);
            if (list == null) {
                continue;
            }
            for (Entry entry : (List<Entry>) list) {
                // Unlike findProviders, which keeps every matching binding, this lists each target
                // type once, at its first match.
                if (entry.matches(type1, type2) && !arrayList.contains(entry.targetType))  {
                    arrayList.add(entry.targetType);
                }
            }
        }
        return arrayList;
    }

    // Names from priority come first; the other known names follow in their former order.
    public synchronized void reorder(List<String> priority) {
        List<String> existingOrder = new ArrayList<>(names);
        names.clear();

        for (String name : priority) {
            names.add(name);
        }

        for (String name : existingOrder) {
            if (!priority.contains(name)) {
                names.add(name);
            }
        }
    }

    private static class Entry {
        private final Class acceptedType;
        final Binding binding;
        final Class targetType;

        public Entry(Class provider, Class consumer, Binding Value) {
            this.acceptedType = provider;
            this.targetType = consumer;
            this.binding = Value;
        }

        public boolean matches(Class<?> Key, Class<?> Value) {
            // A match needs the entry's accepted type to be a supertype of the first argument, and
            // the second argument to be a supertype of the entry's target; for example, an entry
            // with Object and String matches Integer and CharSequence.
            return this.acceptedType.isAssignableFrom(Key) && Value.isAssignableFrom(this.targetType);
        }
    }
}
