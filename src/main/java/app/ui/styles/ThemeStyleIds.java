package app.ui.styles;

/**
 * Abstract so it is never instantiated; it only holds the style id constant.
 */
public abstract class ThemeStyleIds {
    // Raw resource id.
    public static final int styleId = 2132018308;
}
