/*
 * AutoValue value class wrapping a raw List of items; buildConfig returns an o8.a_2 from a q8.d_2
 * chain that starts with ItemListEncoder.CONFIG.
 */
package app.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemList {

    public abstract List getItems();

    public static ItemList of(List items) {
        return new AutoValue_ItemList(items);
    }

    public static o8.a_2 buildConfig() {
        return new q8.d_2()
                .j(ItemListEncoder.CONFIG)
                .k(true)
                .i();
    }
}
