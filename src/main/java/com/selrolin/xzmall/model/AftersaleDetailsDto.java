package com.selrolin.xzmall.model;

/**
 * Reply of aftersale/info: the request as the list shows it, with its reason, instructions and
 * pictures.
 */
public class AftersaleDetailsDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends AftersaleListDto.DataBean.ResultBean {
        private String refundReason;
        private String refundInstruction;
        /** The pictures' URLs joined by commas, or null. */
        private String srcs;

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundInstruction() {
            return refundInstruction;
        }

        public String getSrcs() {
            return srcs;
        }
    }
}
