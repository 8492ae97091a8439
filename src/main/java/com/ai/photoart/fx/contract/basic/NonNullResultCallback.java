/*
 * Receives a contract's output O, which is annotated as non-null.
 */
package com.ai.photoart.fx.contract.basic;

import androidx.annotation.NonNull;

/**
 * 只接收非空结果的回调
 *
 * @param <O> 结果类型
 */
public interface NonNullResultCallback<O> {

    void onActivityResult(@NonNull O result);
}
