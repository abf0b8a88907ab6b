/*
 * Maps the person/balance reply: data holds the balance as a double and withdrawal, the Alipay
 * account and real name of the last withdrawal. withdrawal can be null, so check it before reading
 * its fields.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of person/balance: the balance and the account of the last withdrawal (may be null).
 */
public class WalletDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double balance;
        private WithdrawalBean withdrawal;

        public double getBalance() {
            return balance;
        }

        public WithdrawalBean getWithdrawal() {
            return withdrawal;
        }

        public static class WithdrawalBean {
            private String alipayAccount;
            private String realname;

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
