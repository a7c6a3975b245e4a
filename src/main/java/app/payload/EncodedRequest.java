package app.payload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import encoding.RequestEncoder;

/**
 * Request payload holding a list of {@link PayloadItem} together with its settings; serialized
 * by {@link #toBytes()}.
 */
public final class EncodedRequest {

  /**
   * Built from an empty Builder: no items, null auth and retry policy, endpoint "".
   */
  private static final EncodedRequest DEFAULT = new EncodedRequest.Builder().build();

  private final SignUpInteractor auth;
  /**
   * Unmodifiable once built, as build() wraps the builder's list.
   */
  private final List items;
  private final ClientAuth retryPolicy;
  private final String endpoint;

  EncodedRequest(SignUpInteractor config, List items, ClientAuth retry, String endpoint) {
    this.auth = config;
    this.items = items;
    this.retryPolicy = retry;
    this.endpoint = endpoint;
  }

  public static EncodedRequest.Builder builder() {
    return new EncodedRequest.Builder();
  }

  public String getEndpoint() {
    return this.endpoint;
  }

  public ClientAuth getRetryPolicy() {
    return this.retryPolicy;
  }

  public List getItems() {
    return this.items;
  }

  public SignUpInteractor getAuth() {
    return this.auth;
  }

  /** A Builder for constructing immutable {@link EncodedRequest} instances. */
  public static final class Builder {

    private SignUpInteractor auth = null;
    private List items = new ArrayList<>();
    private ClientAuth retryPolicy = null;
    /**
     * Defaults to "" instead of null, so getEndpoint never returns null unless set to null.
     */
    private String endpoint = "";

    Builder() {}

    /**
     * Appends an item; the list becomes unmodifiable once {@link #build()} is called.
     *
     * @param items the item to add
     */
    public EncodedRequest.Builder addItem(PayloadItem items) {
      this.items.add(items);
      return this;
    }

    /**
     * The wrapper is a view over the builder's own list, so items added after build also appear in
     * requests already built.
     */
    public EncodedRequest build() {
      return new EncodedRequest(auth, Collections.unmodifiableList(items), retryPolicy, endpoint);
    }

    public EncodedRequest.Builder setEndpoint(String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    public EncodedRequest.Builder setRetryPolicy(ClientAuth retry) {
      this.retryPolicy = retry;
      return this;
    }

    public EncodedRequest.Builder setAuth(SignUpInteractor config) {
      this.auth = config;
      return this;
    }
  }

  /**
   * Encoding is delegated entirely to RequestEncoder; no bytes are cached, so each call encodes
   * again.
   */
  public byte[] toBytes() {
    return RequestEncoder.encode(this);
  }
}
