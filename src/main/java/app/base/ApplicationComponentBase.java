/*
 * Abstract type that joins the listed interfaces and declares no members.
 */
package app.base;

public abstract class ApplicationComponentBase implements
        ApplicationInjector,
        ya.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        db.a_2 {
}
