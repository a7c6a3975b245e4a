/*
 * Unchecked exception with no message or data; callers can tell it apart only by its type.
 */
package com.ralvibex.consumer.domain.throwables

class EmailInUseException : RuntimeException()
