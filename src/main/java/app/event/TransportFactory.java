/*
 * Creates an EventTransport from a string, payload type, payload format and data store.
 */
package app.event;

public interface TransportFactory {

    EventTransport newTransport(String str, Class<?> payloadType, PayloadFormat format, DataStore dataStore);

}
