package com.ralrirex.cricket.Trivia.Models.QuizModels;

/** The old fan quiz answer (fetchFanQuiz); nothing reads it. */
public class FanQuizMainModel {
}
