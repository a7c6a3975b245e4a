/*
 * Loads a remote image through Glide and turns it into a map bitmap, falling back to a bundled
 * placeholder drawable when loading fails. loadBitmapOrPlaceholder goes through the shared
 * singleton instance to loadBitmap. That call blocks the calling thread on the Glide future until
 * the request finishes or fails.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.R;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapLoader {

    @NotNull
    public static final BitmapLoader instance = new BitmapLoader();

    private BitmapLoader() {
    }

    @Nullable
    public final Bitmap loadBitmap(@Nullable String imageUrl, @Nullable Context context) {
        Bitmap bitmap;
        try {
            // A null context throws NullPointerException here, which neither catch clause handles,
            // so the exception reaches the caller.
            Objects.requireNonNull(context);
            bitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get();
        } catch (ExecutionException e) {
            // A failed load becomes null, which is the caller's signal to use the placeholder.
            bitmap = null;
        } catch (InterruptedException e) {
            bitmap = null;
        }

        return bitmap;
    }

    @NotNull
    public final Bitmap loadBitmapOrPlaceholder(@NotNull Resources res, @Nullable String url, @Nullable Context context) {
        // Width and height come from the same dimension, so a loaded image is always scaled to a
        // square.
        int width = res.getDimensionPixelSize(R.dimen.map_image_diameter);
        int height = res.getDimensionPixelSize(R.dimen.map_image_diameter);
        Bitmap bmp = instance.loadBitmap(url, context);
        Bitmap result;
        if (bmp == null) {
            // The placeholder is decoded at its resource size and is not scaled to the diameter.
            result = BitmapFactory.decodeResource(res, R.drawable.placeholder_restaurant);
        } else {
            result = Bitmap.createScaledBitmap(bmp, width, height, true);
        }

        return result;
    }
}
