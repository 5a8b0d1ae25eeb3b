package com.ralrirex.cricket.Model.HeaderEnrichment;

/** The Mobily header enrichment answer (mobilyHeaderEnrichment); nothing reads it. */
public class OperatorMobily {
}
