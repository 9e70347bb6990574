/*
 * Holds an order filled in through setters. getAmount is its only getter, and QGManager.pay reads
 * it.
 */
package com.fenrotec.entity;

public class QGOrderInfo {

    private String amount, extrasParams, payParam, orderSubject, productOrderId;
    private int count;

    /**
     * The price in yuan, as a string such as "10".
     */
    public String getAmount() {
        // Returned as the same string that QGServer.charge and the analytics purchase event
        // receive; nothing is parsed here.
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public void setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
    }
}
