/*
 * Declares what the home screen's view must offer: load the fragment for a side-menu entry, report
 * which entry to load, and add a fragment to a container under a tag.
 */
package com.ralrirex.cricket.ActivityContainer;

import android.support.v4.app.Fragment;

import com.ralrirex.cricket.Home.Activity.SideMenuEnum;

public interface HomeFragmentsContractor {

    public interface HomeFragmentViewContract{


        public void loadRelatedFragment(SideMenuEnum sideMenuEnum)throws IllegalAccessException, InstantiationException;
        public SideMenuEnum getViewToLoadType();
        public void addFragment(int containerId, Fragment fragment, String tag);

    }
}
