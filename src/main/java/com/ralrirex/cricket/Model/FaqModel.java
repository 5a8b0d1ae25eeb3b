package com.ralrirex.cricket.Model;

/** The FAQ answer (getFAQs); nothing reads it. */
public class FaqModel {
}
