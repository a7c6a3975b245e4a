/*
 * Declares the one method through which a component injects a TripAdvisorActivity.
 */
package com.ralvibex.consumer.ui.restaurant.tripadvisor;

public interface TripAdvisorActivity_GeneratedInjector {
  void injectTripAdvisorActivity(TripAdvisorActivity tripAdvisorActivity);
}
