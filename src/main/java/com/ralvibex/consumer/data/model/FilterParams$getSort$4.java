/*
 * Formats a Location into the near-to sort key used by FilterParams.getSort: the NEAR_TO key, a
 * colon, then latitude and longitude with six decimals joined by "+". Locale.US keeps the decimal
 * separator a dot whatever the device locale. For latitude 40.5 and longitude -3.25 the text after
 * the key is ":40.500000+-3.250000".
 */
package com.ralvibex.consumer.data.model;

import android.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import java.util.Arrays;
import java.util.Locale;

import filter.SortType;

final class FilterParams$getSort$4 extends Lambda implements Function1 {
    public static final FilterParams$getSort$4 INSTANCE = new FilterParams$getSort$4();

    @Override
    public Object invoke(Object o) {
        return invoke((Location) o);
    }

    public final String invoke(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        StringCompanionObject instance = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.US, "%s:%.6f+%.6f", Arrays.copyOf(new Object[]{SortType.NEAR_TO.key(), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    FilterParams$getSort$4() {
        super(1);
    }
}
