package com.ralrirex.cricket.Model;

/** The phone-number lookup answer (headerPhoneNumber); nothing reads it. */
public class Header {
}
