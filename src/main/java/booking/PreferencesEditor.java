/*
 * Signs up an account through the client and turns the HTTP outcome into either the created
 * Account or an exception. A successful response yields the account from its body. A failed one
 * has its error body parsed with the injected Gson and becomes a validation exception, or a
 * RuntimeException carrying the raw JSON.
 */
package booking;

import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.AccountResponse;
import com.ralvibex.consumer.data.model.ErrorResponseBody;
import com.ralvibex.consumer.data.model.request.RequestAccount;

import api.consumer.EatClient;

import app.validation.EmptyValidationException;
import app.validation.ValidationException;

import ec.Intrinsics;

import java.util.Iterator;
import java.util.List;

import json.Gson;

import http.HttpResponse;

import network.ResponseBody;

public final class PreferencesEditor {
  private final EatClient client;
  private final Gson gson;

  public PreferencesEditor(EatClient client, Gson gson) {
    Intrinsics.f(client, "client");
    Intrinsics.f(gson, "gson");
    this.client = client;
    this.gson = gson;
  }

  public final Account createAccount(RequestAccount account) {
    // The sign-up call runs before any branching, and the response's success flag decides whether
    // the body or the error body is read.
    HttpResponse response = this.client.signUp(account).execute();
    Account result;
    if (response.isSuccessful()) {
      Object body = response.body();
      Intrinsics.c(body);
      Account createdAccount = ((AccountResponse) body).account();
      Intrinsics.e(createdAccount, "{\n            response.b…y()!!.account()\n        }");
      result = createdAccount;
    } else {
      ResponseBody errorBody = response.errorBody();
      Intrinsics.c(errorBody);
      String errorJson = errorBody.string();
      ErrorResponseBody error = (ErrorResponseBody) this.gson.fromJson(errorJson, ErrorResponseBody.class);
      Iterable validations = error.validations;
      if (validations != null) {
        Iterator iterator = validations.iterator();

        while (iterator.hasNext()) {
          ErrorResponseBody.Error it = (ErrorResponseBody.Error) iterator.next();
          // An email that is already taken is thrown as EmptyValidationException as soon as it is
          // found, so it wins even when other validation errors are present.
          if (Intrinsics.a("email", it.attribute) && Intrinsics.a("has already been taken", it.message)) {
            throw new EmptyValidationException();
          }
        }

        // Any other non-null validation list is thrown whole as a ValidationException, and that
        // includes an empty list.
        List errors = error.validations;
        Intrinsics.e(errors, "error.validations");
        throw new ValidationException((List<ErrorResponseBody.Error>) errors);
      }

      // This is reached only when the error body has no validations list.
      String message = "Unhandled API exception: " + errorJson;
      throw new RuntimeException(message);
    }

    return result;
  }
}
