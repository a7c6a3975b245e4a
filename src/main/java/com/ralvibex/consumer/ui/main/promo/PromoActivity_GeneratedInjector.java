/*
 * Declares the hook a component implements to fill a PromoActivity's injected fields.
 */
package com.ralvibex.consumer.ui.main.promo;

public interface PromoActivity_GeneratedInjector {
  void injectPromoActivity(PromoActivity promoActivity);
}
