/*
 * Renders drawables and views into ARGB_8888 bitmaps. Drawable resources go through a type switch:
 * bitmap drawables return their own bitmap, vector drawables are drawn at their intrinsic size,
 * and other types throw. Views are measured and drawn into a square bitmap whose side comes from
 * the cluster_size dimension.
 */
package com.ralvibex.consumer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.ralvibex.consumer.R
import com.facebook.FacebookSdk

object ResourceUtils {

    /**
     * The bitmap takes the drawable's intrinsic size. Setting the bounds to the canvas makes the
     * vector fill it exactly.
     */
    fun getBitmap(vectorDrawable: VectorDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    /**
     * The context must be non-null, because the !! operator throws otherwise. A BitmapDrawable's
     * bitmap is returned directly.
     */
    fun getBitmap(context: Context?, drawableResId: Int): Bitmap {
        val drawable: Drawable? = ContextCompat.getDrawable(context!!, drawableResId)
        return when (drawable) {
            is BitmapDrawable -> {
                drawable.bitmap
            }
            is VectorDrawableCompat -> {
                getBitmap(drawable as VectorDrawable)
            }
            is VectorDrawable -> {
                getBitmap(drawable)
            }
            else -> {
                // Other drawable kinds, such as shape or layer drawables, are rejected with
                // IllegalArgumentException.
                throw IllegalArgumentException("Unsupported drawable type")
            }
        }
    }

    fun loadBitmapFromView(view: View): Bitmap {
        // The dimension is read through the Facebook SDK's application context and truncated to
        // whole pixels.
        val size = FacebookSdk.getApplicationContext().resources.getDimension(R.dimen.cluster_size).toInt()
        val measureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets the view choose its own size, with size serving only as a hint. The
        // bitmap below is size by size regardless.
        view.measure(measureSpec, measureSpec)
        view.layout(0, 50, 0, 0)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
