package com.edu.community;

import com.cuieney.sdk.rxpay.RxPay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.reactivex.Observable;

/** Test-only shadow of the payment stand-in that answers paid: `@Config(shadows = PaidRxPay.class)`. */
@Implements(RxPay.class)
public class PaidRxPay {
    @Implementation
    protected Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.just(true);
    }

    @Implementation
    protected Observable<Boolean> requestWXpay(String json) {
        return Observable.just(true);
    }
}
