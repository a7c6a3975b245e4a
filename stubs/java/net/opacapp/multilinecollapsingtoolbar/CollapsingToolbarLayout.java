// Stand-in for multiline-collapsingtoolbar (net.opacapp:multiline-collapsingtoolbar): not served on Maven Central.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Material's collapsing toolbar layout under the library's name; the expanded title wraps onto
 * several lines as material allows (maxLines), and the code only sets its title.
 */
public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
