package com.ralrirex.cricket.Xuptrivia.network;

/**
 * The trivia part's connection check: the app's own.
 */
public class CheckNetworkConnection extends com.ralrirex.cricket.Network.CheckNetworkConnection {
}
