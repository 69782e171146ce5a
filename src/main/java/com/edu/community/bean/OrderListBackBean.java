package com.edu.community.bean;

import java.util.List;

/**
 * Reply of getListStoreOrders: data is one page of orders.
 * Not Parcelable: this reply is never put in an intent.
 */
public class OrderListBackBean {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private List<OrderBean> data;

    public OrderListBackBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OrderBean> getData() {
        return data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }
}
