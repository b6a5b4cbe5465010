/*
 * Stand-in for React Native's NativeModule (React Native's engine cannot run here).
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
