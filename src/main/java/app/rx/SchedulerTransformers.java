package app.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.b0_2;
import io.reactivex.g0_2;
import io.reactivex.h0_2;
import io.reactivex.schedulers.Schedulers;

/**
 * 常用 Scheduler 变换器集合。
 * 统一管理线程切换（后台 -> 主线程），避免重复定义。
 */
public class SchedulerTransformers {

    /**
     * Each transformer is a single shared instance; the generic getters hand it out unchecked,
     * which works because it ignores T.
     */
    private static final h0_2 IO_TO_MAIN = SchedulerTransformers::applyIoToMain;
    private static final h0_2 COMPUTATION_TO_MAIN = SchedulerTransformers::applyComputationToMain;
    private static final h0_2 NEW_THREAD_TO_MAIN = SchedulerTransformers::applyNewThreadToMain;
    private static final h0_2 SINGLE_TO_MAIN = SchedulerTransformers::applySingleToMain;
    private static final h0_2 MAIN_ONLY = SchedulerTransformers::applyMainOnly;

    /**
     * IO 线程订阅 -> 主线程观察。
     */
    public static <T> h0_2<T, T> ioToMain() {
        return IO_TO_MAIN;
    }

    /**
     * 计算线程订阅 -> 主线程观察。
     */
    public static <T> h0_2<T, T> computationToMain() {
        return COMPUTATION_TO_MAIN;
    }

    /**
     * 新线程订阅 -> 主线程观察。
     */
    public static <T> h0_2<T, T> newThreadToMain() {
        return NEW_THREAD_TO_MAIN;
    }

    /**
     * 单线程订阅 -> 主线程观察。
     */
    public static <T> h0_2<T, T> singleToMain() {
        return SINGLE_TO_MAIN;
    }

    /**
     * 仅在主线程观察。
     */
    public static <T> h0_2<T, T> mainOnly() {
        return MAIN_ONLY;
    }

    private static g0_2 applyIoToMain(b0_2 upstream) {
        // subscribeOn sets where upstream work starts, and observeOn moves delivery to the Android
        // main thread. Swapping the order would not change which thread subscription happens on.
        return upstream.subscribeOn(Schedulers.a())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static g0_2 applyComputationToMain(b0_2 upstream) {
        return upstream.subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static g0_2 applyNewThreadToMain(b0_2 upstream) {
        return upstream.subscribeOn(Schedulers.e())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static g0_2 applySingleToMain(b0_2 upstream) {
        return upstream.subscribeOn(Schedulers.i())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static g0_2 applyMainOnly(b0_2 upstream) {
        // No subscribeOn here, so work stays on the subscribing thread and only results hop to the
        // main thread.
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
