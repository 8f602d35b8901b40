/*
 * Application entry point that publishes itself as a static instance, starts app-wide helpers,
 * reads the advertising id on a background thread, and tracks open activities so they can be
 * finished together.
 */
package com.elbelio.mexicod;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elbelio.mexicod.activity.LoginActivity;

import app.util2.AdvertisingIdReader;
import app.util2.AppUtils;
import app.util2.FontScaleListener;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static MyApplication instance;
    // The "source" value sent with every request
    public static String channel = "android";
    public List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before the helpers start, so anything started below already finds
        // getInstance() set.
        instance = this;
        AppUtils.initialize(this);
        registerComponentCallbacks(new FontScaleListener(this));
        // The reader blocks while it waits for Play services, so it gets its own thread.
        new Thread(new AdvertisingIdReader(this)).start();
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void finishAllActivities(Context context) {
        // Iterating over a copy means changes to activities made while the activities finish
        // cannot break this loop. clear() then empties the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets toLogin be called with the application or another context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
