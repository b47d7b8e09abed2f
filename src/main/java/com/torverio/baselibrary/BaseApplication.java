package com.torverio.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * The base Application: keeps the application context where code without a Context reads it,
 * as the field {@code BaseApplication.application} or through {@code BaseApplication.getApplication()}.
 */
public class BaseApplication extends Application {

    public static Context application;

    public static Context getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
