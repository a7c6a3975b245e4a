/*
 * Decodes animated WebP data into AnimatedImageDrawable resources for a Glide-style loading
 * pipeline. Two bindings wrap one decoder each: one reads a ByteBuffer and the other an
 * InputStream. A binding's handles call asks the header parsers whether the data is ANIMATED_WEBP.
 * Its decode call builds an ImageDecoder source from the data and passes it to decodeDrawable,
 * which rejects any non-animated result. The resulting resource estimates its memory size and
 * stops the animation when recycled.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import util.BitmapUtil;
import util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.Binding;
import load.Options;

import engine.Resource;

import pool.ArrayPool;

import decode.OnHeaderListener;

public final class AnimatedWebpDecoder {
  private final List parsers;
  private final ArrayPool arrayPool;


  /**
   * The constructor is private, so instances come only from the two factory methods, each wrapping
   * a new decoder in its binding.
   */
  private AnimatedWebpDecoder(List list, ArrayPool arrayPool) {
    this.parsers = list;
    this.arrayPool = arrayPool;
  }

  public static Binding buildByteBufferDecoder(List list, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedWebpDecoder(list, arrayPool));
  }

  private boolean isAnimatedWebp(ImageHeaderParser.ImageType imageType) {
    return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
  }

  public static Binding buildStreamDecoder(List list, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedWebpDecoder(list, arrayPool));
  }


  Resource decodeDrawable(ImageDecoder.Source source, int width, int height, Options options)
      throws IOException {
    // OnHeaderListener receives the requested width, height and options for ImageDecoder's header
    // callback.
    Drawable drawable = ImageDecoder.decodeDrawable(
        source,
        new OnHeaderListener(width, height, options)
    );
    // ImageDecoder can return a static drawable, and that case fails with an IOException naming
    // the drawable.
    if (!(drawable instanceof AnimatedImageDrawable)) {
      throw new IOException(
          "Received unexpected drawable type for animated webp, failing: " + drawable
      );
    }
    return new AnimatedImageResource((AnimatedImageDrawable) drawable);
  }

  boolean handlesStream(InputStream inputStream) throws IOException {
    // The stream check is given the array pool; the buffer check below is not.
    ImageHeaderParser.ImageType imgType = ImageHeaderParserUtils.
        getType(parsers, inputStream, arrayPool);
    return isAnimatedWebp(imgType);
  }

  boolean handlesBuffer(ByteBuffer byteBuffer) throws IOException {
    ImageHeaderParser.ImageType imgType = ImageHeaderParserUtils.
        getType(parsers, byteBuffer);
    return isAnimatedWebp(imgType);
  }

  private static final class ByteBufferDecoder implements Binding {

    private final AnimatedWebpDecoder decoder;

    ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
      this.decoder = animatedWebpDecoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
      return this.handleBuffer((ByteBuffer) source, options);
    }


    @Override
    public Resource decode(Object source, int width, int height, Options options)
        throws IOException {
      return this.decodeBuffer((ByteBuffer) source, width, height, options);
    }

    public Resource decodeBuffer(ByteBuffer byteBuffer, int width, int height, Options options)
        throws IOException {
      ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
      return decoder.decodeDrawable(source, width, height, options);
    }


    public boolean handleBuffer(ByteBuffer byteBuffer, Options options) throws IOException {
      return decoder.handlesBuffer(byteBuffer);
    }
  }

  private static final class AnimatedImageResource implements Resource {

    private final AnimatedImageDrawable drawable;

    AnimatedImageResource(AnimatedImageDrawable uncheckedAnimatedDrawable) {
      this.drawable = uncheckedAnimatedDrawable;
    }


    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // The size estimate is width times height times the ARGB_8888 bytes per pixel (4), doubled.
      // For example, a 100×100 drawable gives 100*100*4*2 = 80000.
      int drawableWidth = drawable.getIntrinsicWidth();
      int drawableHeight = drawable.getIntrinsicHeight();
      int bytesPerPixel = BitmapUtil
          .getBytesPerPixel(Bitmap.Config.ARGB_8888);
      return drawableWidth * drawableHeight * bytesPerPixel * 2;
    }

    @Override
    public Class getResourceClass() {
      // The resource class reported is Drawable.class, not AnimatedImageDrawable.
      return Drawable.class;
    }

    @Override
    public void recycle() {
      // Recycling stops playback and detaches the animation callbacks; the drawable stays
      // referenced.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }

  private static final class StreamDecoder implements Binding {

    private final AnimatedWebpDecoder decoder;

    StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
      this.decoder = animatedWebpDecoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
      return this.handleStream((InputStream) source, options);
    }


    @Override
    public Resource decode(Object source, int width, int height, Options options)
        throws IOException {
      return this.decodeStream((InputStream) source, width, height, options);
    }

    public Resource decodeStream(InputStream inputStream, int width, int height, Options options)
        throws IOException {
      // The whole stream is read into a ByteBuffer first, because the source is built from a
      // buffer.
      ImageDecoder.Source source = ImageDecoder.createSource(StreamUtil.toByteBuffer(inputStream));
      return decoder.decodeDrawable(source, width, height, options);
    }


    public boolean handleStream(InputStream inputStream, Options options) throws IOException {
      return decoder.handlesStream(inputStream);
    }
  }
}
