/*
 * Stand-in for RxPay (com.cuieney.sdk.rxpay.RxPay): Alipay / WeChat Pay through RxJava 2.
 * Only the members the app calls exist: new RxPay(Activity), requestAlipay(String),
 * requestWXpay(String). No payment provider is reachable here, so this is a billing stand-in that
 * always answers false (not paid).
 */
package com.cuieney.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Each request emits one Boolean (whether the payment went through) and completes: always false.
 */
public class RxPay {

    public RxPay(Activity activity) {
    }

    /**
     * orderInfo: the signed Alipay order string from the server.
     */
    public Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.just(false);
    }

    /**
     * json: the WeChat Pay parameters (partnerId, prepayId, timeStamp, nonceStr, packageValue,
     * sign) as a JSON object string.
     */
    public Observable<Boolean> requestWXpay(String json) {
        return Observable.just(false);
    }
}
