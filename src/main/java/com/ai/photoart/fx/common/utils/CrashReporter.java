package com.ai.photoart.fx.common.utils;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.exception.CrashlyticsWrappedException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class CrashReporter {

    public static void logMessage(@NonNull String message) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
    }

    public static void logException(@NonNull String message, @NonNull Throwable t) {
        CrashlyticsWrappedException wrapped = new CrashlyticsWrappedException(message, t);
        stripOwnStackFrames(wrapped);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(wrapped);
    }

    public static void recordException2(@NonNull Throwable t) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(t);
    }

    public static void setCustomKey2(@NonNull String key, @NonNull String value) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey(key, value);
    }

    public static void setUserId3(@NonNull String userId) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(userId);
    }

    /**
     * 遍历 Throwable 的 stack trace，去掉前面属于 CrashReporter 自身的栈信息
     *
     * @param t 需要去掉栈信息的 Throwable
     */
    private static void stripOwnStackFrames(Exception t) {
        // 获取 stack trace 的数组
        StackTraceElement[] stackTrace = t.getStackTrace();

        // 新建一个 StackTraceElement 列表，用于存放去掉 CrashReporter 类栈信息后的结果
        List<StackTraceElement> elements = new ArrayList<>();

        // 获取当前类的类名
        String className = CrashReporter.class.getName();

        // 遍历 stack trace 的数组，将属于其他类的栈信息加入到列表中
        for (StackTraceElement element : stackTrace) {
            if (elements.isEmpty()) { // 列表为空的情况下，跳过属于当前类的栈信息
                if (!element.getClassName().equals(className)) {
                    elements.add(element);
                }
            } else { // 列表不为空的情况下，直接加入栈信息
                elements.add(element);
            }
        }

        // 如果列表不为空，将去掉 CrashReporter 栈信息的列表设置为新的 stack trace
        if (!elements.isEmpty()) {
            t.setStackTrace(elements.toArray(new StackTraceElement[0]));
        }
    }
}
