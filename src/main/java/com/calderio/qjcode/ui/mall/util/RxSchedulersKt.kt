/*
 * Extension functions bind Observable, Flowable and Single subscriptions to a LifecycleOwner
 * through AutoDispose, so the returned proxy disposes the subscription when the owner reaches
 * ON_DESTROY. Each call builds a fresh AndroidLifecycleScopeProvider, and callers subscribe on the
 * proxy instead of on the stream.
 */
@file:JvmName("RxSchedulersKt")

package com.calderio.qjcode.ui.mall.util

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.transform(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    val provider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
    // The backquotes are needed because as is a Kotlin keyword; scoping applies only to
    // subscriptions made through the returned proxy.
    return this.`as`(AutoDispose.autoDisposable(provider))
}


/**
 * Behaves the same as Observable.transform: disposal is tied to ON_DESTROY, not ON_STOP.
 */
fun <T> Observable<T>.transformStop(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    val provider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(provider))
}

fun <T> Flowable<T>.transform(owner: LifecycleOwner): FlowableSubscribeProxy<T> {
    val provider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(provider))
}

fun <T> Single<T>.transform(owner: LifecycleOwner): SingleSubscribeProxy<T> {
    val provider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(provider))
}
