/*
 * Single-method callback that receives an InfoActivity through onInfoActivityReady.
 */
package ui.restaurant.callback;

import com.ralvibex.consumer.ui.restaurant.InfoActivity;

public interface InfoActivityCallback {
    void onInfoActivityReady(InfoActivity infoActivity);
}
