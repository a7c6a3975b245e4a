/*
 * Scales PDF pages to fit a view according to a FitPolicy. The constructor stores the view,
 * original and max sizes and immediately runs calculateScale, which derives widthScale,
 * heightScale and the fitted page and view sizes. calculatePageSize then applies those scales, or
 * the max size when fitEachPage is set, to a single page and refits it with the same policy. Each
 * fit keeps the given dimension and floors the derived one.
 */
package pdf.view.size;

import com.shockwave.pdfium.util.Size;

import la.a_2;

/*
 *  Fits the view size and the original page size according to a FitPolicy,
 *  and scales every page size by the resulting width and height scales.
 */
public class PageSizeCalculator {
    private FitPolicy fitPolicy;
    private final Size viewSize;
    private final Size originalSize;
    private final Size maxSize;
    private a_2 fittedPageSize;
    private a_2 fittedViewSize;
    /**
     * Only the scales the policy uses are set: the width default leaves heightScale at 0 and
     * HEIGHT leaves widthScale at 0, which calculatePageSize tolerates because fitToWidth ignores
     * height and fitToHeight ignores width.
     */
    private float widthScale;
    private float heightScale;
    /**
     * When true, every page is fitted against maxSize itself instead of its own scaled size.
     */
    private boolean fitEachPage;

    public PageSizeCalculator(FitPolicy fitPolicy, Size viewSize, Size originalSize, Size maxSize, boolean fitEachPage) {
        this.fitPolicy = fitPolicy;
        this.viewSize = viewSize;
        this.originalSize = originalSize;
        this.maxSize = maxSize;
        this.fitEachPage = fitEachPage;
        // Must run last, since it reads every field assigned above.
        this.calculateScale();
    }

    private void calculateScale() {
        float neededWidth;
        switch (this.fitPolicy) {
            case HEIGHT:
                // The page is fitted to maxSize's height, heightScale is the ratio of fitted to
                // original a(), and the view keeps its own height scaled by that ratio.
                this.fittedPageSize = this.fitToHeight(this.originalSize, this.maxSize.a());
                this.heightScale = this.fittedPageSize.a() / this.originalSize.a();
                this.fittedViewSize = this.fitToHeight(this.viewSize, this.viewSize.a() * this.heightScale);
                break;
            case BOTH:
                // Finds the factor that fits the view inside maxSize; neededWidth holds that
                // factor, a scale despite its name. It is applied to the page width, and the page
                // is fitted within that width and maxSize's height. The resulting height ratio
                // resizes the view, and widthScale comes from the refitted view.
                a_2 fittedViewFakeSize = fitWithinBounds
                    ( this.viewSize
                    , this.maxSize.b()
                    , this.maxSize.a()
                    );

                neededWidth = fittedViewFakeSize.b()
                    / this.viewSize.b();

                this.fittedPageSize = fitWithinBounds(
                    this.originalSize,
                    this.originalSize.b() * neededWidth,
                    this.maxSize.a()
                );

                this.heightScale = this.fittedPageSize.a()
                    / this.originalSize.a();

                this.fittedViewSize = this.fitWithinBounds
                    ( this.viewSize
                    , this.maxSize.b()
                    , this.viewSize.a() * this.heightScale
                    );

                this.widthScale = this.fittedViewSize.b()
                    / this.viewSize.b();

                break;
            // WIDTH and any other value fit the view to maxSize's width, take widthScale from
            // that, and scale the page width by it.
            default:

                /*
                 *  DEFAULT TYPE = FIT_TO_WIDTH.
                 */
                this.widthScale = (this.fittedViewSize = fitToWidth(this.viewSize, this.maxSize.b()))
                        .b()
                    / this.viewSize.b();

                this.fittedPageSize = fitToWidth
                        ( this.originalSize
                        , this.originalSize.b()
                        * this.widthScale
                        );
        }

    }

    /**
     * Fits by width first and falls back to height when the derived height overflows. Example: a
     * 600x800 page in a 300x300 box gives height floor(300/0.75)=400, which is too tall, so width
     * becomes floor(300*0.75)=225 and the result is 225x300.
     */
    private a_2 fitWithinBounds(Size originalSize, float width, float height) {
        float ration = (float) originalSize.b() / originalSize.a();
        float fittedHeight = (float) Math.floor(width / ration);
        if (fittedHeight > height) {
            width = (float) Math.floor(height * ration);
        } else {
            height = fittedHeight;
        }

        return new a_2(width, height);
    }

    /**
     * Keeps the given height and derives a floored width from the aspect ratio; a 400x800 page at
     * height 300 has ratio 2, so its width is 150.
     */
    private a_2 fitToHeight(Size originalSize, float height) {
        float width = originalSize.b();
        float ratio = originalSize.a() / width;
        return new a_2((float) Math.floor((double) (height / ratio)), height);
    }

    /**
     * Keeps the given width and derives a floored height, with the height variable first holding
     * the aspect ratio; 600x800 at width 300 gives floor(300/0.75)=400.
     */
    private a_2 fitToWidth(Size originalSize, float width) {
        float height = (float) originalSize.b() / originalSize.a();
        height = (float) Math.floor((double) (width / height));
        return new a_2(width, height);
    }

    /**
     * Calculate each page size based on the views size and the chosen fit policy
     */
    public a_2 calculatePageSize(Size pageSize) {
        // Pages with a zero or negative dimension yield 0x0, which also keeps the ratio divisions
        // below away from zero denominators.
        if (pageSize.b() > 0 && pageSize.a() > 0) {
            float width;
            if (this.fitEachPage) {
                width = this.maxSize.b();
            } else {
                width = pageSize.b() * this.widthScale;
            }
            float height;
            if (this.fitEachPage) {
                height = this.maxSize.a();
            } else {
                height = pageSize.a() * this.heightScale;
            }
            // The policy decides which bounds constrain the result; the unused one is ignored.
            switch (this.fitPolicy) {
                case HEIGHT:
                    return this.fitToHeight(pageSize, height);
                case BOTH:
                    return this.fitWithinBounds(pageSize, width, height);
                default:
                    return this.fitToWidth(pageSize, width);
            }
        }
        return new a_2(0.0f, 0.0f);
    }

    public a_2 getFittedPageSize() {
        return fittedPageSize;
    }

    public a_2 getFittedViewSize() {
        return fittedViewSize;
    }
}
