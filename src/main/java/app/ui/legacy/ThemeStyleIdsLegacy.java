package app.ui.legacy;

/**
 * Abstract so it is never instantiated; it only holds the style id constant.
 */
public abstract class ThemeStyleIdsLegacy {
    // Raw resource id.
    public static final int styleId = 2131951668;
}
