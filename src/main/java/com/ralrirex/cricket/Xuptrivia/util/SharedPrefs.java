package com.ralrirex.cricket.Xuptrivia.util;

/**
 * The trivia part's stored values; they live beside the app's own.
 */
public class SharedPrefs extends com.ralrirex.cricket.Utils.SharedPrefs {
}
