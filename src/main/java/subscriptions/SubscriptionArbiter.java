package subscriptions;

import composite.CompositeSubscription;

/**
 * Holds the subscriptions, an optional parent and the producer, and keeps
 * the amount requested before a producer is set.
 */
public abstract class SubscriptionArbiter implements Publisher, Subscription {
  private final CompositeSubscription subscriptions;
  private final SubscriptionArbiter parent;
  private Producer producer;
  /**
   * Long.MIN_VALUE marks that nothing has been requested yet; otherwise this is the pending total,
   * kept non-negative. Read and written only under this object's lock.
   */
  private long requested;

  protected SubscriptionArbiter() {
    this(null, false);
  }

  protected SubscriptionArbiter(SubscriptionArbiter parent) {
    this(parent, true);
  }

  /**
   * With shareSubscriptions and a parent, both arbiters hold the same CompositeSubscription, so
   * unsubscribing either one unsubscribes the other.
   */
  protected SubscriptionArbiter(SubscriptionArbiter parent, boolean shareSubscriptions) {
    requested = Long.MIN_VALUE;
    this.parent = parent;
    this.subscriptions = (shareSubscriptions && parent != null)
        ? parent.subscriptions
        : new CompositeSubscription();
  }


  /**
   * Adds n to the pending request amount, saturating at Long.MAX_VALUE.
   *
   * @param n the amount to add
   */
  private void addRequested(long n) {
    final long r = requested;
    // Long.MIN_VALUE means nothing has been requested yet
    if (r != Long.MIN_VALUE) {
      // For example, r = Long.MAX_VALUE - 1 and n = 5 wrap to a negative value, which is clamped
      // to Long.MAX_VALUE.
      final long u = r + n;
      // a negative sum means the addition overflowed
      if (u >= 0) {
        requested = u;
      } else {
        requested = Long.MAX_VALUE;
      }
    } else {
      requested = n;
    }
  }

  /**
   * Indicates whether the held subscriptions have been unsubscribed.
   *
   * @return {@code true} if unsubscribed
   */
  @Override
  public final boolean isUnsubscribed() {
    return subscriptions.isUnsubscribed();
  }

  /**
   * Unsubscribes the held subscriptions.
   */
  @Override
  public final void unsubscribe() {
    subscriptions.unsubscribe();
  }

  /**
   * Adds the given Subscription to the held subscriptions.
   *
   * @param subscription the subscription to add
   */
  public final void add(Subscription subscription) {
    subscriptions.add(subscription);
  }

  /**
   * Does nothing by default.
   */
  public void onStart() {

  }

  /**
   * Requests the specified amount from the producer, or adds it to the pending
   * amount while no producer is set.
   *
   * @param n the request amount
   * @throws IllegalArgumentException if {@code n} is negative
   */
  protected final void request(long n) {
    // Rejected before the pending total is touched, so that total can never go negative and meet
    // the Long.MIN_VALUE marker.
    if (n < 0) {
      throw new IllegalArgumentException("number requested cannot be negative: " + n);
    }
    Producer p;
    synchronized (this) {
      p = producer;
      if (p == null) {
        addRequested(n);
        return;
      }
    }
    /*
     * The producer read under the lock is used through the local variable p,
     * so a producer set concurrently afterwards is not used for this request.
     */
    p.request(n);
  }

  /**
   * Sets the producer. If there is a parent and nothing was requested yet, the
   * producer is passed to the parent; otherwise the pending amount, or
   * Long.MAX_VALUE if nothing was requested, is requested from it.
   *
   * @param newProducer the new producer to receive requests
   */
  public void setProducer(Producer newProducer) {
    long r;
    SubscriptionArbiter p;
    boolean passToParent;
    // Uses the same lock as request(). An amount requested concurrently is either added to
    // requested before this read, or it sees the new producer. It is never lost.
    synchronized (this) {
      r = requested;
      producer = newProducer;
      p = parent;
      passToParent = p != null && r == Long.MIN_VALUE;
    }
    // The producer and the parent are called after the lock is released, so their code never runs
    // while this arbiter is locked.
    if (passToParent) {
      p.setProducer(newProducer);
    } else if (r == Long.MIN_VALUE) {
      // With no parent and no request made, the producer is asked for an unbounded amount.
      newProducer.request(Long.MAX_VALUE);
    } else {
      newProducer.request(r);
    }
  }
}
