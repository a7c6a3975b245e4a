/*
 * Maps an error response's "errors" array; each entry's "code" lands in attribute and its "detail"
 * in message.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ErrorResponseBody {
	
	@SerializedName("errors")
	public List<Error> validations;

  public static class Error {

    @SerializedName("code")
    public String attribute;

    @SerializedName("detail")
    public String message;

    /**
     * Two errors are equal when both attribute and message match, with null matching null.
     * hashCode uses the same two fields.
     */
    @Override
	public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Error error = (Error) o;
      return Objects.equals(attribute, error.attribute) && Objects.equals(message, error.message);
    }

    @Override
	public int hashCode() {
      return Objects.hash(attribute, message);
    }
  }
}
