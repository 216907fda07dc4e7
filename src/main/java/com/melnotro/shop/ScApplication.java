/*
 * Stores itself in a static field on each start and then sets the shared base URLs in ApiContants
 * from the environment number saved in private preferences. getInstance returns null until
 * onCreate has run. LYLP_BASEURL and H5_BASEURL are assigned only in onCreate, so code reading
 * them earlier does not see the chosen environment.
 */
package com.melnotro.shop;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.melnotro.shop.http.ApiContants;

/**
 * The real application behind SophixStubApplication (named by its SophixEntry). Sophix creates it
 * and hands it the base context and onCreate.
 */
public class ScApplication extends Application {

    /**
     * Null before onCreate, since it is assigned nowhere else.
     */
    private static ScApplication instance;

    public static ScApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The activity callbacks reach only the application that the system registered, so the
        // utilities are set up with it rather than with this instance.
        Utils.init((Application) getApplicationContext());
        applyStoredScene();
    }

    /**
     * The environment chosen in ChangeSceneActivity (1 production, 2 development, 3 test, 4 UAT)
     * decides the base URLs at every start.
     */
    private void applyStoredScene() {
        // The private file "new_change_scene" holds the environment number under the key
        // "newofficial".
        SharedPreferences sp = getSharedPreferences("new_change_scene", Context.MODE_PRIVATE);
        // A missing key reads as 0 and falls to default, as does any unlisted number, so both give
        // the production URLs. Example: a stored 3 selects LYLP_TEST and H5_TEST.
        switch (sp.getInt("newofficial", 0)) {
            case 2:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_KAIFA;
                ApiContants.H5_BASEURL = ApiContants.H5_KAIFA;
                break;
            case 3:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_TEST;
                ApiContants.H5_BASEURL = ApiContants.H5_TEST;
                break;
            case 4:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_UAT;
                ApiContants.H5_BASEURL = ApiContants.H5_UAT;
                break;
            default:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_OFFICAL;
                ApiContants.H5_BASEURL = ApiContants.H5_OFFICAL;
                break;
        }
    }
}
