/*
 * Single-method contract that lets a component answer a back press with a boolean result.
 */
package com.ralvibex.consumer.ui.base;

public interface BackPressHandler {
    boolean handleBackPress();
}
