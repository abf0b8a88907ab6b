/*
 * Maps one page of saved addresses: DataBean holds isHasNext and the result list. Each ResultBean
 * carries the address's id, name, phone, address text and default flag.
 */
package com.selrolin.xzmall.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of consigneeInfo/list: the user's addresses. An address travels back from the address list
 * in an Intent.
 */
public class ConsigneeInfoListDto {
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

        /**
         * Implements Serializable so an address can be put into an Intent as an extra. Every field
         * must stay serializable, which strings and ints are.
         */
        public static class ResultBean implements Serializable {
            private int id;
            private String consignee;
            private String consigneePhone;
            private String consigneeAddress;
            private int isDefault;

            public int getId() {
                return id;
            }

            public String getConsignee() {
                return consignee;
            }

            /**
             * Setters exist only for the name, phone and address text, so id and isDefault can
             * only come from the reply.
             */
            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public void setConsigneePhone(String consigneePhone) {
                this.consigneePhone = consigneePhone;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public void setConsigneeAddress(String consigneeAddress) {
                this.consigneeAddress = consigneeAddress;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }
    }
}
