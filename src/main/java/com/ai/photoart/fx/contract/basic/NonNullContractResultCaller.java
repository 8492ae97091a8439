/*
 * Declares one registration method that pairs an activity result contract with a callback typed to
 * that contract's output, and returns a launcher bound to both.
 */
package com.ai.photoart.fx.contract.basic;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * 注册 {@link ActivityResultContract}，结果为空时不回调
 */
public interface NonNullContractResultCaller {

    @NonNull
    <T extends ActivityResultContract<I, O>, I, O> ContractResultLauncher<T, I, O> registerForResult(
            @NonNull T contract, @NonNull NonNullResultCallback<O> callback);
}
