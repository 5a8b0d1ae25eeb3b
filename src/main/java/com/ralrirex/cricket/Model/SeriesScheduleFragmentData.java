package com.ralrirex.cricket.Model;

/** The series schedule answer (getSeriesScheduleData); nothing reads it. */
public class SeriesScheduleFragmentData {
}
