// Stands in for androidx.paging:paging-rxjava2 (not served here): the RxJava 2 face of the served paging-runtime /
// paging-common. It turns a Pager's Flow of PagingData into an Observable (through kotlinx-coroutines-rx2) and
// caches such a stream in a coroutine scope.
package androidx.paging.rxjava2;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;

import io.reactivex.Observable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

public final class PagingRx {
    private PagingRx() {
    }

    /**
     * The pages of pager as an Observable. A subscriber that is slower than the pager gets the latest PagingData.
     */
    public static <Key, Value> Observable<PagingData<Value>> getObservable(Pager<Key, Value> pager) {
        return RxConvertKt.asObservable(FlowKt.conflate(pager.getFlow()), EmptyCoroutineContext.INSTANCE);
    }

    /**
     * Shares the loaded pages of stream while scope is active, so that a new subscriber (e.g. after a configuration
     * change) gets what was loaded instead of loading again.
     */
    public static <T> Observable<PagingData<T>> cachedIn(Observable<PagingData<T>> stream, CoroutineScope scope) {
        return RxConvertKt.asObservable(CachedPagingDataKt.cachedIn(RxConvertKt.asFlow(stream), scope),
                EmptyCoroutineContext.INSTANCE);
    }
}
