/*
 * Maps the pay/wechat reply into data.response, which holds the merchant id, nonce string,
 * timestamp, prepay id and sign. All five are strings, timestamp included, so no number parsing
 * happens, and each is null when its key is absent.
 */
package com.selrolin.xzmall.model;

/**
 * Reply of pay/wechat: the fields of a WeChat pay request.
 */
public class WechatDto {
    private String msg;
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {
            private String mchId;
            private String nonceStr;
            private String timestamp;
            private String prepayId;
            private String sign;

            public String getMchId() {
                return mchId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
