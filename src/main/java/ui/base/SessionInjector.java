/*
 * Static helper that assigns a SessionManager into a BaseActivity's sessionManager field.
 */
package ui.base;

import session.SessionManager;

public abstract class SessionInjector {
    public static void injectSessionManager(BaseActivity target, SessionManager sessionManager) {
        target.sessionManager = sessionManager;
    }
}
