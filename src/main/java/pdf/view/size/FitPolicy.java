/*
 * Chooses how PageSizeCalculator fits pages; anything but HEIGHT or BOTH fits width.
 */
package pdf.view.size;

public enum FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
