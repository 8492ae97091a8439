/*
 * Provides ObservableTransformers for Observable.compose. Each one moves subscription work onto an
 * RxJava scheduler and delivers items on the Android main thread. Every transformer is created
 * once as a raw-typed static constant from a method reference and returned by a generic accessor,
 * so all element types share one instance and no call allocates. The raw types keep the cast to
 * ObservableTransformer<T, T> unchecked. That cast holds because each apply method only changes
 * threads, never the item type.
 */
package app.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 常用 Scheduler 变换器集合。
 * 统一管理线程切换（后台 -> 主线程），避免重复定义。
 */
public class SchedulerTransformers {

    /**
     * Each method reference implements ObservableTransformer.apply. Being static finals, they are
     * ready before any accessor returns them.
     */
    private static final ObservableTransformer IO_TO_MAIN = SchedulerTransformers::applyIoToMain;
    private static final ObservableTransformer COMPUTATION_TO_MAIN = SchedulerTransformers::applyComputationToMain;
    private static final ObservableTransformer NEW_THREAD_TO_MAIN = SchedulerTransformers::applyNewThreadToMain;
    private static final ObservableTransformer SINGLE_TO_MAIN = SchedulerTransformers::applySingleToMain;
    private static final ObservableTransformer MAIN_ONLY = SchedulerTransformers::applyMainOnly;

    /**
     * IO 线程订阅 -> 主线程观察。
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return IO_TO_MAIN;
    }

    /**
     * 计算线程订阅 -> 主线程观察。
     */
    public static <T> ObservableTransformer<T, T> computationToMain() {
        return COMPUTATION_TO_MAIN;
    }

    /**
     * 新线程订阅 -> 主线程观察。
     */
    public static <T> ObservableTransformer<T, T> newThreadToMain() {
        return NEW_THREAD_TO_MAIN;
    }

    /**
     * 单线程订阅 -> 主线程观察。
     */
    public static <T> ObservableTransformer<T, T> singleToMain() {
        return SINGLE_TO_MAIN;
    }

    /**
     * 仅在主线程观察。
     */
    public static <T> ObservableTransformer<T, T> mainOnly() {
        return MAIN_ONLY;
    }

    private static ObservableSource applyIoToMain(Observable upstream) {
        // subscribeOn chooses the thread on which the upstream subscription and source run.
        // observeOn chooses where downstream receives items, so callbacks after compose run on the
        // main thread.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyComputationToMain(Observable upstream) {
        return upstream.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyNewThreadToMain(Observable upstream) {
        return upstream.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applySingleToMain(Observable upstream) {
        // Schedulers.single runs all such subscriptions on one shared thread, one after another.
        return upstream.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyMainOnly(Observable upstream) {
        // With no subscribeOn, upstream runs on the subscribing thread, and only delivery moves to
        // the main thread.
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
