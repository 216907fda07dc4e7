// Stand-in for the phone-number auth SDK's ReflectionUtils (com.mobile.auth.gatewayauth).
// getActivity() gives the activity in front: the one most recently created or resumed that is not
// yet destroyed. Activities are followed through Application.ActivityLifecycleCallbacks, registered
// on the first call; the ones already running then are read once from the ActivityThread.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReflectionUtils {

    /** Oldest first; the last one is in front. */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Application trackedApplication;

    public static synchronized Activity getActivity() {
        startTracking();
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    private static void startTracking() {
        Application application = currentApplication();
        if (application == null || application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        ACTIVITIES.clear();
        addRunningActivities();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toFront(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toFront(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ReflectionUtils.class) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    private static synchronized void toFront(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Activities that are not resumed go behind the resumed one. */
    private static void addRunningActivities() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThread.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            Method isResumed = Activity.class.getMethod("isResumed");
            List<Activity> resumed = new ArrayList<>();
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isDestroyed()) {
                    continue;
                }
                if ((Boolean) isResumed.invoke(activity)) {
                    resumed.add(activity);
                } else {
                    ACTIVITIES.add(activity);
                }
            }
            ACTIVITIES.addAll(resumed);
        } catch (Exception e) {
            // Without the ActivityThread's records only activities seen from now on are known.
        }
    }
}
