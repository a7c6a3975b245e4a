/*
 * Declares one void method that accepts a FilterByParamsFragment for injection.
 */
package com.ralvibex.consumer.ui.main.filter;

public interface FilterByParamsFragment_GeneratedInjector {
  void injectFilterByParamsFragment(FilterByParamsFragment filterByParamsFragment);
}
