/*
 * Shadows the host's activity starts so that each started screen gets its own parcelled copy of
 * the intent. Both execStartActivity forms are covered: the one with an Activity target and the
 * one with a String target.
 */
package com.melnotro.shop;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The host starts an activity as a device does: with a parcelled copy of the intent, taken when it
 * is started, so that what the starter does to the extras afterwards doesn't reach the new screen.
 */
@Implements(Instrumentation.class)
public class DeviceInstrumentation extends ShadowInstrumentation {

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(who, contextThread, token, target, parcelled(intent), requestCode, options);
    }

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            String target, Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(who, contextThread, token, target, parcelled(intent), requestCode, options);
    }

    /**
     * Round-trips the intent through a Parcel, as a device's binder would. The extras must
     * therefore be parcelable, or writing throws as it would on a device.
     */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start; without this, reading would begin past the written data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel is released even when writing or reading throws.
            // The returned intent has already been read out of it.
            parcel.recycle();
        }
    }
}
