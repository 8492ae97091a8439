// Stands in for androidx.paging:paging-rxjava2 (not served here): a RemoteMediator of the served paging-common whose
// loads are written as RxJava 2 Singles; the pager's suspending load waits for the Single (kotlinx-coroutines-rx2).
package androidx.paging.rxjava2;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.rx2.RxAwaitKt;

public abstract class RxRemoteMediator<Key, Value> extends RemoteMediator<Key, Value> {

    /** Loads the data of loadType from the network into the local store; the result tells whether more follows. */
    public abstract Single<MediatorResult> loadSingle(LoadType loadType, PagingState<Key, Value> state);

    @Override
    public final Object load(LoadType loadType, PagingState<Key, Value> state,
            Continuation<? super MediatorResult> continuation) {
        return RxAwaitKt.await(loadSingle(loadType, state), continuation);
    }
}
