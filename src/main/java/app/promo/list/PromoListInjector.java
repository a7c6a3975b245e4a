/*
 * Declares one method that is handed a PromoListFragment to inject into.
 */
package app.promo.list;

public interface PromoListInjector {
    void inject(PromoListFragment fragment);
}
