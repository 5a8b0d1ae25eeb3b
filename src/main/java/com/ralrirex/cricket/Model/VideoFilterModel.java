package com.ralrirex.cricket.Model;

/** The match video filters answer (fetchMatchVideosFilters); nothing reads it. */
public class VideoFilterModel {
}
