package com.ai.photoart.fx.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtils {


    public static void runDelayed(Runnable runnable, long time) {
        try {
            new Handler().postDelayed(runnable, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addIdleHandler2(MessageQueue.IdleHandler idleHandler) {
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    public static void runOnMainThread(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    public static void runOnIoThread(Runnable runnable) {
        Schedulers.newThread().scheduleDirect(runnable);
    }

    public static void runWhenIdle(MessageQueue.IdleHandler idleHandler) {
        // the idle handler is added to the main thread's queue
        AndroidSchedulers.mainThread().scheduleDirect(()->addIdleHandler2(idleHandler));
    }

    // this method helps you run runnable without occurring exceptions
    public static void runSafely(Runnable runnable) {
        try {
            if (runnable != null) {
                runnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
