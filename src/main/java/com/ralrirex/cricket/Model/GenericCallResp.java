package com.ralrirex.cricket.Model;

/** The match purchase answer (purchaseMatch); nothing reads it. */
public class GenericCallResp {
}
