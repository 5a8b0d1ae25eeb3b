package com.ralrirex.cricket.Trivia.Models.QuizModels;

/** The old quiz player answer (fetchUser, postUser); nothing reads it. */
public class QuizUserMainModel {
}
