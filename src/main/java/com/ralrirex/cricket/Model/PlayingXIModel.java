package com.ralrirex.cricket.Model;

/** The playing XI answer (fetchPlayingXI); nothing reads it. */
public class PlayingXIModel {
}
