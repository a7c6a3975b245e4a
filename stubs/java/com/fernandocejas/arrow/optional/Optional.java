// Stand-in for Arrow's Optional (com.fernandocejas:arrow): not served on Maven Central.
package com.fernandocejas.arrow.optional;

import java.util.NoSuchElementException;

/**
 * An immutable holder of one non-null reference, or of nothing (absent).
 */
public final class Optional<T> {

    private static final Optional<Object> ABSENT = new Optional<>(null);

    /**
     * There is no equals or hashCode here, so two holders of equal values compare by identity,
     * unlike the library's Optional, which compares the held values.
     */
    private final T reference;

    private Optional(T reference) {
        this.reference = reference;
    }

    /** Holds {@code reference}, which must not be null. */
    public static <T> Optional<T> of(T reference) {
        if (reference == null) {
            throw new NullPointerException("Optional.of(null)");
        }
        return new Optional<>(reference);
    }

    /** Holds {@code reference} if it is not null, else absent. */
    public static <T> Optional<T> fromNullable(T reference) {
        return reference == null ? Optional.<T>absent() : new Optional<>(reference);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public boolean isPresent() {
        return reference != null;
    }

    /** The held reference; throws when absent. */
    public T get() {
        if (reference == null) {
            throw new NoSuchElementException("Optional.get() cannot be called on an absent value");
        }
        return reference;
    }

    /** The held reference, or null when absent. */
    public T orNull() {
        return reference;
    }
}
