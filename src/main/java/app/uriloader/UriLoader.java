/*
 * Handles Uri models whose scheme is file, android.resource or content. Each load is keyed by an
 * ObjectKey over the Uri and fetched by whatever the UriFetcherFactory creates. The three nested
 * factories each act as both a loader factory and a fetcher factory. Each builds a UriLoader
 * around itself and differs only in the fetcher type it creates from its ContentResolver.
 */
package app.uriloader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import app.cache.key.ObjectKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader implements ModelLoader {
    /**
     * Matched exactly against getScheme, so a Uri with no scheme is never handled.
     */
    private static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", "android.resource", "content"})));
    private final UriFetcherFactory fetcherFactory;

    /**
     * Stores the ContentResolver that every fetcher it creates receives along with the Uri.
     */
    public static class StreamFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2 createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.n_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }
    }

    /**
     * Keeps fetcher creation apart from the loader, so one UriLoader class serves every factory
     * below.
     */
    public interface UriFetcherFactory {
        com.bumptech.glide.load.data.d_2 createFetcher(Uri uri);
    }

    public UriLoader(UriFetcherFactory factory) {
        this.fetcherFactory = factory;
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

    /**
     * Width, height and options are not used here; the key depends on the Uri alone, and a new
     * fetcher is made for each call.
     */
    public LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        return new LoadData(new ObjectKey(uri), this.fetcherFactory.createFetcher(uri));
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Same shape as StreamFactory but creates a different fetcher type.
     */
    public static class ThumbnailFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver contentResolver;

        public ThumbnailFactory(ContentResolver localContentResolver) {
            this.contentResolver = localContentResolver;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }

        @Override
        public com.bumptech.glide.load.data.d_2 createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.i_2(this.contentResolver, uri);
        }
    }

    /**
     * Same shape as the other factories, with its own fetcher type; this one is final.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory, UriFetcherFactory {
        private final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public com.bumptech.glide.load.data.d_2 createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.a_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }
    }
}
