package com.lgc.garylianglib.model;

import com.google.gson.JsonElement;

/**
 * The envelope of every reply: {"result": 200, "msg": "...", "data": ...}. The data stays a JSON
 * tree, so each action parses the whole reply again into its own model.
 */
public class BaseDto {
    /** The result of a request that was done. */
    public static final int OK = 200;

    private int result;
    private String msg;
    private JsonElement data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
