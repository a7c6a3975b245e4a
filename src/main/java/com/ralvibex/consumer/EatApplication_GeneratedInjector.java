/*
 * Injection hook for the application; SingletonC implements it, and Hilt_EatApplication calls it.
 */
package com.ralvibex.consumer;

public interface EatApplication_GeneratedInjector {
  void injectEatApplication(EatApplication eatApplication);
}
