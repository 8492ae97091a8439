package com.ai.photoart.fx.task;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

class InterruptibleDisposable implements Disposable {

    final TaskResultManager manager;
    final boolean interruptible;
    final AtomicReference disposableRef;

    InterruptibleDisposable(TaskResultManager manager, boolean interruptible, AtomicReference disposableRef) {
        this.manager = manager;
        this.interruptible = interruptible;
        this.disposableRef = disposableRef;
    }

    @Override
    public void dispose() {
        if (interruptible) {
            Disposable disposable = (Disposable) disposableRef.get();
            if (disposable != null) {
                manager.disposables.remove(disposable);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Disposable disposable = (Disposable) disposableRef.get();
        return disposable != null && disposable.isDisposed();
    }
}
