/*
 * Holds one layout resource id as a compile-time constant.
 */
package app.pager;

public abstract class LayoutIds {
    public static final int PAGER_LAYOUT = 2130968579;
}
