/*
 * Lists the available result orderings. Each one pairs a display label, the id of the button that
 * selects it and the value sent to the API. The Companion maps a tapped button id back to an
 * option and gives popularity as the default.
 */
package app.search;

import com.ralvibex.consumer.R;

public enum SortOption {
    /**
     * For example, tapping btnMobileSortPriority yields "mobile_sort_priority:desc", which is a
     * descending sort.
     */
    MOBILE_SORT_PRIORITY("Popularity", R.id.btnMobileSortPriority, "mobile_sort_priority:desc"),
    NEAR_TO("Distance", R.id.btnNearTo, "near_to");
    
    public static final Companion Companion = new Companion();
    
    private final String apiValue;
    private final int buttonId;
    private final String label;
    
    public static final class Companion {
        public final SortOption defaultSort() {
            return MOBILE_SORT_PRIORITY;
        }
        
        // Any id other than the distance button falls back to popularity
        public final SortOption fromButtonId(int buttonId) {
            switch (buttonId) {
                case R.id.btnNearTo:
                    return NEAR_TO;
                case R.id.btnMobileSortPriority:
                default:
                    return MOBILE_SORT_PRIORITY;
            }
        }
        
        private Companion() {
        }
        
    }
    
    /**
     * Arguments follow the constant declarations: label, button id, then API value.
     */
    private SortOption(String label, int buttonId, String apiValue) {
        this.label = label;
        this.buttonId = buttonId;
        this.apiValue = apiValue;
    }
    
    public final int getButtonId() {
        return buttonId;
    }
    
    public final String getApiValue() {
        return apiValue;
    }
}
