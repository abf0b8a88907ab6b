/*
 * The "type" extra is read before setupActivity because both the title and the save request depend
 * on it. A save sends the trimmed text with that type to SignatureAction. On success the mine tab
 * is flagged to reload and the screen closes; on error the text stays for another try.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.SignatureAction;
import com.selrolin.xzmall.ui.impl.SignatureView;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 个性签名 / 修改昵称: edits the text the "signature" extra holds; "type" 1 saves it as the
 * signature, 2 as the nickname.
 */
public class SignatureActivity extends UserBaseActivity implements SignatureView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
    @BindView(R.id.f_tv_right)
    TextView f_tv_right;
    @BindView(R.id.et_signature)
    EditText et_signature;
    private int type;

    @Override
    protected int intiLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new SignatureAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means 1, the signature; any value other than 1 titles the screen for the
        // nickname.
        type = getIntent().getIntExtra("type", 1);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(type == 1 ? R.string.signature_title : R.string.nickname_title);
        // The toolbar's right text becomes the save button.
        f_tv_right.setText(R.string.save);
    }

    @Override
    protected void initView() {
        super.initView();
        String text = getIntent().getStringExtra("signature");
        if (text != null) {
            et_signature.setText(text);
            // Puts the cursor after the old text, so typing goes on from its end.
            et_signature.setSelection(text.length());
        }
    }

    /** f_tv_right: saves the text. */
    void onclick(View view) {
        // Trimmed, so spaces alone count as empty and show the hint instead of saving.
        String text = et_signature.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.signature_hint);
        } else if (CheckNetwork.checkNetwork2(context)) {
            hideInput();
            // The dialog stays until a callback below ends it.
            loadDialog(ResUtil.getString(R.string.main_process));
            ((SignatureAction) baseAction).modifySignature(text, type);
        }
    }

    @Override
    public void onSignatureSaved() {
        // The mine tab shows the nickname, so it reloads the user when shown again.
        MineFragment.needRefresh = true;
        loadSuccess(ResUtil.getString(R.string.saved));
        finish();
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        // The text stays in the field so the save can be tried again.
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the action's answers are handled only while this screen is in
        // front.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
