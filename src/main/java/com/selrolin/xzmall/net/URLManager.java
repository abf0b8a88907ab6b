package com.selrolin.xzmall.net;

public class URLManager {

    public static final String BASE_URL;

    static {
        // Relative paths such as product/detail resolve under api/ only while the trailing slash
        // stays.
        BASE_URL = "https://mall-api.example/api/";
    }
}
