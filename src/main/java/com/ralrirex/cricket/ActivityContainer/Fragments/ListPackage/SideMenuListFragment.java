package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import com.ralrirex.cricket.Home.Fragments.PagedListFragment;
import com.ralrirex.cricket.R;

/**
 * A side-menu page: the items of one call, not paged, "No data found" when there are none.
 */
public abstract class SideMenuListFragment<B, T> extends PagedListFragment<B, T> {

    @Override
    protected boolean paged() {
        return false;
    }

    @Override
    protected int empty() {
        return R.string.home_no_data;
    }
}
