package com.ralrirex.cricket.Trivia.Models.Trivia;

/** The old trivia list answer (fetchTrivia); nothing reads it. */
public class TriviaObject {
}
