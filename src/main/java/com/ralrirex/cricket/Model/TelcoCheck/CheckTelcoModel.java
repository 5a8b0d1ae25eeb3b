package com.ralrirex.cricket.Model.TelcoCheck;

/** The operator check answer (checkTelco); nothing reads it. */
public class CheckTelcoModel {
}
