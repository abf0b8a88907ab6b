/*
 * Built only through its setters, since it has no getters. A field left unset goes out as null or
 * zero.
 */
package com.selrolin.xzmall.model;

/**
 * Request body of person/applyWithdrawal.
 */
public class ApplyWithdrawalSubmit {
    private String alipayAccount;
    private String realname;
    /**
     * An int, so the amount can only be a whole number of units.
     */
    private int amount;
    private String mobileCode;

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }
}
