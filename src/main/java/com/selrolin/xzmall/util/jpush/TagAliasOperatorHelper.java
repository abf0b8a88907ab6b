package com.selrolin.xzmall.util.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/** Hands alias changes to JPush, so that pushes reach the signed-in user's device. */
public class TagAliasOperatorHelper {
    /** The action that sets the alias. */
    public static final int ACTION_SET = 2;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction && bean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
