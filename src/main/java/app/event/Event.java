/*
 * Abstract event with an optional code, a payload and a priority; both factories build code-less
 * SimpleEvents at highest or default priority.
 */
package app.event;

public abstract class Event {

    public abstract Integer getCode();

    public abstract Priority getPriority();

    public abstract Object getPayload();

    public static Event ofHighest(Object obj) {
        return new SimpleEvent(null, obj, Priority.HIGHEST);
    }

    public static Event ofNormal(Object obj) {
        return new SimpleEvent(null, obj, Priority.DEFAULT);
    }
}
