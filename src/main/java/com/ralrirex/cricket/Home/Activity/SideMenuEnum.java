/*
 * Names each side-menu choice passed to the home presenter's sideMenuClick.
 */
package com.ralrirex.cricket.Home.Activity;

public enum SideMenuEnum {
    HOME,
    FOLLOWING,
    VIDEOS,
    NEWS,
    ARTICLES,
    RESULTS,
    SERIES,
    RANKINGS,
    TEAM,
    SUBSCRIBE,
    TEAM_UPCOMMING,
    UNSUBSCRIBE,
    TRIVIA
}
