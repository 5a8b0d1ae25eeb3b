package com.ralrirex.cricket.Xuptrivia.di.component;

import com.ralrirex.cricket.Xuptrivia.UI.profile.profileview.ProfileActivity;
import com.ralrirex.cricket.Xuptrivia.db.AppDataBase;
import com.ralrirex.cricket.Xuptrivia.di.module.AppModule;
import com.ralrirex.cricket.Xuptrivia.network.ProfileNetwork.ProfileService;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The trivia part's objects: injects the profile and hands the database and the XUP profile
 * calls to the other trivia screens.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(ProfileActivity profileActivity);

    AppDataBase appDataBase();

    ProfileService profileService();
}
