/*
 * Contract for something that can be cancelled and asked whether it has been cancelled.
 */
package subscriptions;

public interface Subscription {
  boolean isUnsubscribed();

  void unsubscribe();
}
