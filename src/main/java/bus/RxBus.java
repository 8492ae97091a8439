/*
 * Wraps one serialized PublishSubject: posts from any thread are passed on one at a time, and
 * nothing is replayed, so a subscriber only gets events posted after it subscribes.
 */
package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus. Every event posted reaches every current subscriber of its type;
 * the getters all hand out the same instance, so posters and listeners meet whichever name
 * they use.
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The events of the given type posted from now on.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // Filters by instance of the class, so subscribing to a supertype also receives events of
        // its subtypes.
        return bus.ofType(eventType);
    }

    /**
     * observe and ofType give the same stream as toObservable.
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }

    public <T> Observable<T> ofType(Class<T> eventType) {
        return toObservable(eventType);
    }
}
