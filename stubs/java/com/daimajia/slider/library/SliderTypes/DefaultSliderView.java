// Stand-in for AndroidImageSlider (com.daimajia.slider:library:1.1.5): can't run here as served - its AAR is built on the old android.support library (plus nineoldandroids and Picasso), which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** A slide that is just its image, filling the slider. */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // A bare ImageView here, where the library inflates its own slide layout.
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadInto(image);
        return image;
    }
}
