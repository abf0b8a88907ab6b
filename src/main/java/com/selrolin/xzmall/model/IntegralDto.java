/*
 * Maps one page of the points ledger: DataBean holds isHasNext, false unless the reply marks a
 * further page, and the result list. Each entry gives the points as a whole number, a remark and
 * the time as text.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of person/pointDetail: a page of the points ledger.
 */
public class IntegralDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isHasNext;
        private List<ResultBean> result;

        public boolean isIsHasNext() {
            return isHasNext;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            /**
             * An int, unlike the double amount in EntryDto's ledger.
             */
            private int point;
            private String remark;
            private String createTime;

            public int getPoint() {
                return point;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
