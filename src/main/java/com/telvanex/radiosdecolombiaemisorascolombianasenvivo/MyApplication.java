/*
 * Runs once per process before any activity starts. It sets up several libraries, stores the
 * shared FirebaseAnalytics instance that MainActivity logs through, and computes the isAdFree flag
 * that the ad code checks. Failures in the library calls are printed and skipped so that startup
 * continues.
 */
package com.telvanex.radiosdecolombiaemisorascolombianasenvivo;

import Er4.qRUL;

import JOp.bI3N;

import Sj8.UwGA;


import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tnM.K7hx;
import tnM.VCZz;

import tts.AdFreeChecker;

/**
 * Application class that initializes shared libraries and state at startup.
 */
public class MyApplication extends Application {
    public static boolean isAdFree;
    public static FirebaseAnalytics analytics;
    public static boolean isAdDisabled;

    @Override
    public void onCreate() {
        super.onCreate();
        bI3N.ViwwL(this);
        // Assigned outside the try blocks, so MainActivity can use it even when the library setup
        // below fails.
        analytics = FirebaseAnalytics.getInstance(this);
        try {
            qRUL.gx2KG(this.getApplicationContext());
            qRUL.K7hx3();
            UwGA.K7hx3(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VCZz.QxceK.K7hx3().K7hx3(
                    new Function2<K7hx, String, Unit>() {
                        @Override
                        public Unit invoke(K7hx value, String applicationId) {
                            return null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Computed last, after all other setup. MainActivity and its ad listener read this value
        // before they request or show ads.
        isAdFree = AdFreeChecker.isAdFree(this);

    }
}
