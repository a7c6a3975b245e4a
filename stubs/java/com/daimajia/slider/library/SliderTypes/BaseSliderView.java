// Stand-in for AndroidImageSlider (com.daimajia.slider:library:1.1.5): can't run here as served - its AAR is built on the old android.support library (plus nineoldandroids and Picasso), which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * One slide: an image (URL or drawable resource) and how it is scaled. The image is loaded with
 * Glide when the slide's view is first created.
 */
public abstract class BaseSliderView {

    /**
     * Only two of the library's scale types exist here; its Fit and FitCenterCrop are absent.
     */
    public enum ScaleType {
        CenterInside, CenterCrop
    }

    private final Context context;
    private String url;
    private int res;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private View view;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        this.res = 0;
        return this;
    }

    public BaseSliderView image(int res) {
        this.res = res;
        this.url = null;
        return this;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /** The slide's view, created once (used by SliderLayout's pager). */
    public View getView(ViewGroup container) {
        if (view == null) {
            view = createView(context != null ? context : container.getContext());
        }
        return view;
    }

    protected abstract View createView(Context context);

    /** Loads this slide's image into target, scaled as set. */
    protected void loadInto(ImageView target) {
        boolean crop = scaleType == ScaleType.CenterCrop;
        target.setScaleType(crop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
        // Loads with Glide, where the library loads through Picasso. A slide with no image gets no
        // placeholder.
        RequestManager glide = Glide.with(target);
        RequestBuilder<?> request;
        if (url != null) {
            request = glide.load(url);
        } else if (res != 0) {
            request = glide.load(res);
        } else {
            return;
        }
        (crop ? request.centerCrop() : request.centerInside()).into(target);
    }
}
