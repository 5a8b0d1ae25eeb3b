package com.ralrirex.cricket.Trivia.Models.Trivia;

/** The old trivia answer check (postAnswer); nothing reads it. */
public class PostAnswer {
}
