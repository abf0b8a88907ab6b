/*
 * Shows the shop's contact details, loaded from the server, with the phone line opening the
 * dialer. load asks only when a network is available. showContactUs fills each line and swaps in
 * the content view. onError swaps in the no-network view with the server's message, and its reload
 * button calls load again.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ContactUsAction;
import com.selrolin.xzmall.model.ContactUsDto;
import com.selrolin.xzmall.ui.impl.ContactUsView;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 联系我们: the shop's service phone (a tap dials it), WeChat, QQ, e-mail, hours and address.
 */
public class ContactUsActivity extends UserBaseActivity implements ContactUsView {
    /**
     * Set by showContactUs and read by the dial tap to build the tel: URI.
     */
    private String phone;

    @Override
    protected int intiLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new ContactUsAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.contact_us);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_contact_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        // The reload button in the no-network view repeats the whole load.
        findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        // Without a network nothing is sent and no dialog opens, so the current view stays as it
        // is.
        if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ContactUsAction) baseAction).getContactUs();
        }
    }

    @Override
    public void showContactUs(ContactUsDto dto) {
        loadDiss();
        ContactUsDto.DataBean data = dto.getData();
        // The number is kept so the dial tap can use it after this response.
        phone = data.getPhone();
        show(R.id.tv_contact_phone, R.string.contact_phone, phone);
        show(R.id.tv_contact_wechat, R.string.contact_wechat, data.getWechat());
        show(R.id.tv_contact_qq, R.string.contact_qq, data.getQq());
        show(R.id.tv_contact_email, R.string.contact_email, data.getEmail());
        show(R.id.tv_contact_work_time, R.string.contact_work_time, data.getWorkTime());
        show(R.id.tv_contact_address, R.string.contact_address, data.getAddress());
        // The placeholder is hidden and the contact content shown, since data arrived.
        visLoadDataView(findViewById(R.id.ll_contact), findViewById(R.id.ll_nonetwork),
                findViewById(R.id.iv_placeholder_image), findViewById(R.id.tv_placeholder_tip), findViewById(R.id.ll_reload));
    }

    /**
     * Writes one line as the format resource with the value inserted.
     */
    private void show(int viewId, int formatRes, String value) {
        ((TextView) findViewById(viewId)).setText(ResUtil.getFormatString(formatRes, value));
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        // The content is swapped for the no-network view, and its tip shows the server's message
        // instead of the default text.
        visLoadNoNetworkView(findViewById(R.id.ll_contact), findViewById(R.id.ll_nonetwork),
                findViewById(R.id.iv_placeholder_image), findViewById(R.id.tv_placeholder_tip), findViewById(R.id.ll_reload));
        ((TextView) findViewById(R.id.tv_placeholder_tip)).setText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are subscribed only while the screen is resumed.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
