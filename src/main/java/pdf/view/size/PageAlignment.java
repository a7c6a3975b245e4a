/*
 * Alignment options for placing a page, including no alignment.
 */
package pdf.view.size;

public enum PageAlignment {
    START,
    CENTER,
    END,
    NONE
}
