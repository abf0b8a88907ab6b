/*
 * Maps one page of person/withdrawalList. isHasNext tells whether more pages follow, and result
 * lists the withdrawals, each with its creation time as a string, an int status and a double
 * amount.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of person/withdrawalList: a page of the user's withdrawals.
 */
public class RecordDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing key reads as false, which stops paging.
         */
        private boolean isHasNext;
        private List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String createTime;
            private int status;
            private double amount;

            public String getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
