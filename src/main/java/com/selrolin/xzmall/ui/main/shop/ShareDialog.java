package com.selrolin.xzmall.ui.main.shop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.selrolin.xzmall.R;

/**
 * Share sheet: WeChat friends, Moments, Weibo or QQ; a choice closes it and goes to the
 * ShareDialogListener, a tap above the sheet or on cancel only closes it.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface ShareDialogListener {
        void onShareWechat();

        void onShareMoments();

        void onShareWeibo();

        void onShareQq();
    }

    private ShareDialogListener shareListener;

    public ShareDialog(Activity activity) {
        super(activity, R.style.CommonBottomDialogStyle);
        setContentView(R.layout.dialog_share);
        for (int id : new int[]{R.id.ll_share_outside, R.id.tv_share_cancel, R.id.tv_share_wechat,
                R.id.tv_share_moments, R.id.tv_share_weibo, R.id.tv_share_qq}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setShareListener(ShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_share_wechat) shareListener.onShareWechat();
        else if (id == R.id.tv_share_moments) shareListener.onShareMoments();
        else if (id == R.id.tv_share_weibo) shareListener.onShareWeibo();
        else if (id == R.id.tv_share_qq) shareListener.onShareQq();
    }
}
