package com.ralrirex.cricket.splash;

/**
 * The screens the start can lead to.
 */
public enum ScreenEnum {
    HOME,
    SUBSCRIPTION
}
