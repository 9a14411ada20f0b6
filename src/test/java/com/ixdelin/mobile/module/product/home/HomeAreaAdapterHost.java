/*
 * Shared helper for the home area tests. show puts areas into a fresh Robolectric activity through
 * HomeAreaAdapter, idle and tap drive the main looper, and started reads the activity that a tap
 * launched.
 */
package com.ixdelin.mobile.module.product.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixdelin.mobile.module.product.models.Area;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The host's part: an activity showing the home areas in a RecyclerView.
 */
public final class HomeAreaAdapterHost {

    public static View show(Area... areas) {
        // Each call builds a new activity, so every screen starts with an empty queue of started
        // activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Arrays.asList returns a fixed-size list, so the adapter is given a resizable ArrayList
        // copy instead.
        list.setAdapter(new HomeAreaAdapter(new ArrayList<>(Arrays.asList(areas))));
        activity.setContentView(list);
        idle();
        // Only the first area's item view is returned, so callers pass the area under test first.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing the looper clock by a second lets the click work queued by the touch pair run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Intent started(View view) {
        // Takes the next started intent off the queue, so the view must come from an Activity
        // context and each call sees the following start.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }
}
