/*
 * Stand-in for React Native's Callback (React Native's engine cannot run here): the JavaScript
 * function that a native method answers.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
