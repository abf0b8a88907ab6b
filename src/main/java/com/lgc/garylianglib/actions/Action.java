package com.lgc.garylianglib.actions;

/**
 * One reply, posted on EventBus to every subscribed action: its type is the key the request was
 * sent with (the ok key, or the error key when it failed), its user data the JSON text of the
 * whole reply.
 */
public class Action {
    private final String type;
    private final Object userData;
    private String msg;
    private int errorType;

    public Action(String type, Object userData) {
        this.type = type;
        this.userData = userData;
    }

    public String getType() {
        return type;
    }

    public Object getUserData() {
        return userData;
    }

    public String getMsg(Action action) {
        return action.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    @Override
    public String toString() {
        return "Action{type='" + type + "', msg='" + msg + "', errorType=" + errorType + ", userData=" + userData + '}';
    }
}
