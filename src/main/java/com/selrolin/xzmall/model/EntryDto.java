/*
 * Maps one page of ledger entries: DataBean holds isHasNext and the result list. Each entry is an
 * amount, a remark and a creation time kept as text. DetailsDto extends this class unchanged, so
 * the account ledger reply is read through the same fields.
 */
package com.selrolin.xzmall.model;

import java.util.List;

/**
 * Reply of person/frozenAmount: a page of the rewards still frozen, before they are settled.
 */
public class EntryDto {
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
             * Can be negative when read as a DetailsDto entry, since that ledger's amounts are
             * signed.
             */
            private double amount;
            private String remark;
            private String createTime;

            public double getAmount() {
                return amount;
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
