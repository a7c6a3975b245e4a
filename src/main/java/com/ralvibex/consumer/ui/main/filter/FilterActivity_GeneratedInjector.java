/*
 * Declares one void method that accepts a FilterActivity for injection.
 */
package com.ralvibex.consumer.ui.main.filter;

public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity filterActivity);
}
