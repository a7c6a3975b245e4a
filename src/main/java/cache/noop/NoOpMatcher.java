/*
 * A matcher that never reports a match; its factory returns one shared instance, whatever options
 * are passed.
 */
package cache.noop;

import cache.noop.b_2;
import cache.noop.c_2;

public class NoOpMatcher implements b_2 {

    public static class NoOpFactory implements c_2 {
        @Override
        public b_2 a(l1.a_2 imageOptions, boolean fadeIn) {
            return INSTANCE;
        }
    }

    static final NoOpMatcher INSTANCE = new NoOpMatcher();

    private static final c_2 factory = new NoOpFactory();

    public static c_2 getFactory() {
        return factory;
    }

    @Override
    public boolean a(Object existing, b_2.a_2 incoming) {
        // Returns false for every existing value and incoming request alike.
        return false;
    }

}
