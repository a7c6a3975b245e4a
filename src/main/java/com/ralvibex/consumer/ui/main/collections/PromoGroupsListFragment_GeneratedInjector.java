/*
 * Declares one void method that accepts a PromoGroupsListFragment for injection.
 */
package com.ralvibex.consumer.ui.main.collections;

public interface PromoGroupsListFragment_GeneratedInjector {
  void injectPromoGroupsListFragment(PromoGroupsListFragment promoGroupsListFragment);
}
