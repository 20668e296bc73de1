package com.calderio.qjcode.base;

import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.RetrofitManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view and the API service, and keeps every request subscription so
 * detachView can cancel them.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V mView;
    protected ApiService mApiService;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        this.mView = view;
        this.mApiService = RetrofitManager.getApiService();
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. Raw types: several
     * presenters read a reply through a subscriber typed with a look-alike bean.
     */
    @SuppressWarnings("unchecked")
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void detachView() {
        mView = null;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
