/*
 * Global PDF view defaults, with scroll and thumbnail groups nested. Fields are public, static and
 * non-final, so an assignment changes them for every reader.
 */
package pdf.view.size;

public abstract class PdfViewDefaults {
    public static float minZoom = 0.3f;
    public static boolean enabled = false;
    public static float thumbnailSize = 256.0f;
    public static int pageSpacing = 20;

    public abstract static class ScrollDefaults {
        public static float padding = 10.0f;
        public static float scale = 1.0f;
    }

    public abstract static class ThumbnailDefaults {
        public static int maxWidth = 120;
        public static int margin = 8;
    }
}
