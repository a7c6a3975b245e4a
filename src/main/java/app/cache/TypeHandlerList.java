/*
 * Holds type handlers in registration order and returns the first one whose registered class is a
 * supertype of the requested class.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;

import resource.TypeHandler;

public class TypeHandlerList {
    private final List handlers = new ArrayList();

    private static final class HandlerEntry {
        private final Class proto;
        final TypeHandler type;

        HandlerEntry(Class<?> proto, TypeHandler type) {
            this.proto = proto;
            this.type = type;
        }

        boolean handles(Class<?> target) {
            return this.proto.isAssignableFrom(target);
        }
    }

    public synchronized void register(Class type1, TypeHandler handler) {
        handlers.add(new HandlerEntry(type1, handler));
    }

    // Returns the first registered handler whose type accepts the given class.
    public synchronized TypeHandler findHandler(Class type1) {
        int size = handlers.size();
        for (int i = 0; i < size; i++) {
            HandlerEntry entry = (HandlerEntry) handlers.get(i);
            // Order decides overlaps: after registering Number and then Integer,
            // findHandler(Integer.class) returns the Number handler; null means no entry matched.
            if (entry.handles(type1)) {
                return entry.type; 
            }
        }
        return null;
    }
}
