package com.ralrirex.cricket.Model.HeaderEnrichment;

/** The Zain header enrichment answer (zainHeaderEnrichment); nothing reads it. */
public class OperaterZain {
}
