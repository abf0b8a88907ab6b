package com.selrolin.xzmall.net;

public class URLManager {

    public static final String BASE_URL;

    static {
        // Relative paths such as product/detail resolve under api/ only while the trailing slash
        // stays. The system property xzmall.baseUrl, when set, replaces the shop's URL (the tests
        // and the start command point it at the server stand-in, stubs/server).
        BASE_URL = System.getProperty("xzmall.baseUrl", "https://mall-api.example/api/");
    }
}
