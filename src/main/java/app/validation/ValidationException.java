/*
 * Unchecked exception that keeps the list of validations passed to its constructor and carries no
 * message.
 */
package app.validation;

import ec.Intrinsics;

import java.util.List;

public final class ValidationException extends RuntimeException {

    private final List validations;

    public ValidationException(final List validations) {
        super();

        Intrinsics.f(validations, "validations");

        this.validations = validations;
    }
}
