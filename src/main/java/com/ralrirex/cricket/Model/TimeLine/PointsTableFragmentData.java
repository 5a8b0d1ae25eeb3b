package com.ralrirex.cricket.Model.TimeLine;

/** The points table answer (getPointsTableData); nothing reads it. */
public class PointsTableFragmentData {
}
