/*
 * Throws the received exception unchanged from a, so a checked exception escapes without being
 * declared or wrapped.
 */
package util.exception;

import vb.d_2;

/**
 * Rethrows the exception currently being handled.
 */
public final class ExceptionRethrower implements e0.b_2 {

    @Override
    public Object a(e0.a_2 exception, d_2 context) {
        // This throw statement never runs, because rethrow throws first.
        throw rethrow(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception)
        throws T {
        throw (T) exception;
    }
}
