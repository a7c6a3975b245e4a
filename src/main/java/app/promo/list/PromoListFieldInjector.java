/*
 * Puts a presenter directly into the fragment's public presenter field.
 */
package app.promo.list;

public abstract class PromoListFieldInjector {
    public static void injectPresenter(PromoListFragment fragment, PromoListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
