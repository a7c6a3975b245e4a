package app.analytics;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectUtils {

    @NotNull
    public static final ObjectUtils instance = new ObjectUtils();

    private ObjectUtils() {
    }

    @NotNull
    public static final String orEmptyString(@Nullable String string) {
        return (String)instance.valueOrDefault(string, "");
    }


  public final Object valueOrDefault(Object value, Object defaultValue) {
    if (defaultValue == null) {
      throw new IllegalArgumentException("null is not safe");
    }
    return value == null ? defaultValue : value;
  }

    public final int dpToPx(@NotNull Resources resources, int dp) {
        return Math.round((float)dp * (resources.getDisplayMetrics().xdpi / 160));
    }
}
