/*
 * Abstract type combining the three listed interfaces, with no members of its own.
 */
package app.base;

public abstract class ViewModelComponentBase implements
        xa.d_2,
        bb.d_2.b_2,
        db.a_2 {
}
