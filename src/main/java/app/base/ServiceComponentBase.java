/*
 * Abstract type that joins the listed interfaces and declares no members.
 */
package app.base;

public abstract class ServiceComponentBase implements
        xa.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        db.a_2 {
}
