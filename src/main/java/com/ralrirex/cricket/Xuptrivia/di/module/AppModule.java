/*
 * A Dagger module that builds the trivia objects from the Application. Each component gets one
 * Room database and one Retrofit ProfileService. Every request gets a fresh user-model adapter and
 * a fresh profile presenter. The user model reads and writes through the singleton database's
 * UserDao, so all its instances share the same stored row.
 */
package com.ralrirex.cricket.Xuptrivia.di.module;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Xuptrivia.UI.profile.ProfileMVP;
import com.ralrirex.cricket.Xuptrivia.UI.profile.profilepresenter.ProfilePresenterClass;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.Xuptrivia.db.AppDataBase;
import com.ralrirex.cricket.Xuptrivia.db.UserModelInterface;
import com.ralrirex.cricket.Xuptrivia.di.Annotation.ApplicationContext;
import com.ralrirex.cricket.Xuptrivia.network.ProfileNetwork.ProfileService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the trivia screens the database, the XUP profile calls, the stored player and the profile
 * presenter.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    AppDataBase provideAppDataBase(@ApplicationContext Context context) {
        // allowMainThreadQueries lets the user model's blocking reads and writes run on the UI
        // thread; without it, Room throws on main-thread queries.
        return Room.databaseBuilder(context, AppDataBase.class, "xup_trivia.db").allowMainThreadQueries().build();
    }

    @Provides
    @Singleton
    ProfileService provideProfileService() {
        // The base URL comes from the build config, and ProfileService's relative paths such as
        // users/{id} resolve against it.
        return CricketApp.retrofit(BuildConfig.HOME_CONTENT_BASE_URL).create(ProfileService.class);
    }

    /**
     * Not scoped, so each injection gets a new anonymous adapter. saveUser goes through insert
     * with REPLACE, so it also overwrites an existing player with the same id.
     */
    @Provides
    UserModelInterface provideUserModel(final AppDataBase appDataBase) {
        return new UserModelInterface() {
            @Override
            public User getUser() {
                return appDataBase.userDao().getUser();
            }

            @Override
            public void saveUser(User user) {
                appDataBase.userDao().insert(user);
            }
        };
    }

    @Provides
    ProfileMVP.ProfilePresenter provideProfilePresenter() {
        // A new presenter each time, since this method carries no scope.
        return new ProfilePresenterClass();
    }
}
