/*
 * Holds two resource ids as compile-time constants.
 */
package app.pager;

public abstract class ResourceIds {
    public static final int FIRST = 2131558613;
    public static final int SECOND = 2131558622;
}
