/*
 * Unchecked exception with no message or fields; only its type carries meaning.
 */
package app.validation;

public final class EmptyValidationException extends RuntimeException {}
