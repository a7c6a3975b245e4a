/*
 * Lets a Robolectric test read results from asynchronous work. first subscribes, then idleUntil
 * runs the main looper in short steps until a value or an error has arrived.
 */
package com.ralvibex.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * The app's observables deliver on the main thread; a test that runs on it waits by idling the main looper.
 */
public final class Rx {

    private Rx() {
    }

    public static <T> T first(Observable<T> observable) {
        // Holds either a one-element array wrapping the value or the Throwable. Wrapping lets a
        // null emission still count as arrived, since only a null reference means nothing has
        // arrived yet.
        AtomicReference<Object> outcome = new AtomicReference<>();
        observable.first().subscribe(value -> outcome.set(new Object[] {value}), outcome::set);
        idleUntil(() -> outcome.get() != null);
        // An error from the observable becomes an AssertionError with that error as its cause.
        if (outcome.get() instanceof Throwable) throw new AssertionError((Throwable) outcome.get());
        @SuppressWarnings("unchecked") T value = (T) ((Object[]) outcome.get())[0];
        return value;
    }

    /** Runs the main looper until the condition holds, for thirty seconds at most. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is checked before each idle, so a condition that never holds ends after
        // about 30 seconds with "timed out".
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives work on other threads time to finish and post back to the main
                // looper between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
