/*
 * Extends the AndroidX ActivityResultLauncher so getContract returns the exact contract type T
 * rather than the base contract type, so callers can use contract-specific members without a cast.
 */
package com.ai.photoart.fx.contract.basic;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * 可以取回注册时所用 contract 的 {@link ActivityResultLauncher}
 *
 * @param <T> contract 类型
 * @param <I> 输入类型
 * @param <O> 输出类型
 */
public abstract class ContractResultLauncher<T extends ActivityResultContract<I, O>, I, O> extends ActivityResultLauncher<I> {

    @NonNull
    @Override
    public abstract T getContract();
}
