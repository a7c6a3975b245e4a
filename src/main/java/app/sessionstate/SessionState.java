/*
 * Holds session step, user, token and id; a missing next step reads as ALL_DONE.
 */
package app.sessionstate;

public final class SessionState {
    public String nextStep;
    public String userId;
    public String token;
    public String sessionId;

    public final String nextStepOrDone() {
        return this.nextStep != null ? this.nextStep : "ALL_DONE";
    }
}
