/*
 * Sends events, optionally reporting the outcome through a SendCallback.
 */
package app.event;

public interface EventTransport {
    void send(Event event);

    void send(Event event, SendCallback sendCallback);
}
