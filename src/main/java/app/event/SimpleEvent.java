/*
 * Immutable Event value whose constructor rejects a null payload or priority but accepts a null
 * code, failing with NullPointerException before the object exists.
 */
package app.event;

final class SimpleEvent extends Event {
    private final Integer code;
    private final Object payload;
    private final Priority priority;

    SimpleEvent(Integer code, Object payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override // app.event.Event
    public Integer getCode() {
        return this.code;
    }

    @Override // app.event.Event
    public Object getPayload() {
        return this.payload;
    }

    @Override // app.event.Event
    public Priority getPriority() {
        return this.priority;
    }

    /**
     * Accepts any Event, not only SimpleEvent, and compares code null-safely, then payload and
     * priority through the other event's getters.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        Integer num = this.code;
        return (num == null ? event.getCode() == null : num.equals(event.getCode())) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority());
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Mixes the three fields with the 1000003 multiplier, so equal events hash alike; a null
        // code contributes 0.
        return ((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
