package com.ralrirex.cricket.Xuptrivia.UI.profile;

/**
 * Gets the name typed in the edit-name dialog.
 */
public interface UpdateNameCallBack {

    void onNameUpdated(String name);
}
