/*
 * Lets the image loader take http and https Uri models. Each Uri becomes a GlideUrl built from its
 * string and is passed to the loader that the factory obtains for GlideUrl to InputStream. handles
 * accepts a model only when its scheme is exactly one of the two in the set.
 */
package app.uriloader;

import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader {
    /**
     * The scheme is matched case-sensitively, so a null scheme, or one in another letter case, is
     * not handled.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    private final ModelLoader delegate;

    public static class HttpUriLoaderFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    public HttpUriLoader(ModelLoader concreteLoader) {
        this.delegate = concreteLoader;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model must be a Uri; any other type fails the cast.
        return buildUriLoadData((Uri) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return isSupportedUri((Uri) model);
    }

    public LoadData buildUriLoadData(Uri model, int width, int height, Options options) {
        // Width, height and options pass through unchanged; only the URL form of the model
        // changes.
        GlideUrl url = new GlideUrl(model.toString());
        return this.delegate.buildLoadData(url, width, height, options);
    }

    public boolean isSupportedUri(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }
}
