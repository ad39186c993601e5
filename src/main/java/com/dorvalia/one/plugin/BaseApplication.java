/*
 * Application subclass that runs an init step on creation, registers activity lifecycle callbacks,
 * and keeps a static activity list that exitApp finishes before ending the process.
 */
package com.dorvalia.one.plugin;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;

public class BaseApplication extends Application {
    /**
     * 用来统计Activity界面的list
     */
    public static final LinkedList<Activity> ACTIVITY_LINKED_LIST = new LinkedList<Activity>();

    public void init(BaseApplication application) {
        g.a_4 = application;
        // Exceptions are caught and handed to com.dorvalia.one.a.e.a instead of escaping init.
        try {
            g.a().b();
        } catch (Exception e) {
            com.dorvalia.one.a.e.a(e);
        }
    }

    public void exitApp() {
        for (Activity activity : ACTIVITY_LINKED_LIST)
            activity.finish();
        // The process ends right after the finish calls are issued.
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
        com.dorvalia.one.a.f.m(this);
        registerActivityLifecycleCallbacks(new m(this));
    }

}
