/*
 * Manages the user's addresses as a pull-to-refresh, load-more list with an inline add/edit form.
 * Paging uses two counters: load records the page asked for in loadingPage, and showAddressList
 * copies it into pageNo once the rows arrive. A failure therefore never moves pageNo. Removing or
 * changing the default first resets loadingPage to 1. Saving hides the form and reloads page 1.
 * With "type" 1 the screen returns a tapped address to its caller.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.AddressAction;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.AddressAdapter;
import com.selrolin.xzmall.model.ConsigneeInfo;
import com.selrolin.xzmall.model.ConsigneeInfoListDto;
import com.selrolin.xzmall.model.EditConsigneeInfo;
import com.selrolin.xzmall.ui.impl.AddAddressView;
import com.selrolin.xzmall.ui.impl.AddressView;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 收货地址: the user's addresses, to remove, edit or make the default, and a form below them to add
 * or edit one. Opened with the extra "type" 1 to pick an address: a tap on one returns it as the
 * extra "ResultBean".
 */
public class AddressActivity extends UserBaseActivity implements AddressView, AddAddressView {
    /**
     * 1 means the caller wants an address picked; any other value, including the missing-extra
     * default 0, makes row taps do nothing.
     */
    private int type;
    private SmartRefreshLayout refreshLayout;
    private AddressAdapter adapter;
    private LinearLayout placeholder;
    private ImageView placeholderImage;
    private TextView placeholderTip;
    private LinearLayout reload;
    private View form;
    private EditText consigneeEt;
    private EditText phoneEt;
    private EditText addressEt;
    /** The address the form edits; 0 while it adds one. */
    private int editingId;
    /**
     * The last page whose rows are on screen; load more asks for pageNo + 1.
     */
    private int pageNo;
    /**
     * The page of the request in flight. It becomes pageNo only when that page's rows arrive.
     */
    private int loadingPage;

    @Override
    protected int intiLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new AddressAction<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        setupActivity();
    }

    private AddressAction<?> action() {
        return (AddressAction<?>) baseAction;
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.address_title);
        TextView add = findViewById(R.id.f_tv_right);
        add.setText(R.string.address_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar button opens the form empty, so saving adds a new address.
                showForm(null);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.refreshLayout);
        placeholder = findViewById(R.id.ll_nodata);
        placeholderImage = findViewById(R.id.iv_placeholder_image);
        placeholderTip = findViewById(R.id.tv_placeholder_tip);
        reload = findViewById(R.id.ll_reload);
        form = findViewById(R.id.ll_address_form);
        consigneeEt = findViewById(R.id.et_consignee);
        phoneEt = findViewById(R.id.et_consignee_phone);
        addressEt = findViewById(R.id.et_consignee_address);
        adapter = new AddressAdapter();
        RecyclerView list = findViewById(R.id.rv_address);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setListener(new AddressAdapter.OnClickListener() {
            @Override
            public void onRemove(int id) {
                beforeChange();
                action().removeAddress(id);
            }

            @Override
            public void onEdit(ConsigneeInfoListDto.DataBean.ResultBean bean) {
                showForm(bean);
            }

            @Override
            public void onSetDefault(int id) {
                beforeChange();
                action().setDefaultAddress(id);
            }

            @Override
            public void onItemClick(ConsigneeInfoListDto.DataBean.ResultBean bean) {
                // Only in pick mode does a tap return the row and close the screen.
                if (type == 1) {
                    setResult(RESULT_OK, new Intent().putExtra("ResultBean", bean));
                    finish();
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // If pageNo is 2, this asks for page 3, and the response sets pageNo to 3 and
                // appends the rows.
                load(pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh always restarts at page 1, so the response replaces the list.
                load(1);
            }
        });
        findViewById(R.id.tv_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadDialog(getString(R.string.main_process));
        load(1);
    }

    private void load(int page) {
        loadingPage = page;
        action().getAddressList(page);
    }

    /** Before a removal or a new default, after which the action reloads the first page. */
    private void beforeChange() {
        loadDialog(getString(R.string.main_process));
        // Setting 1 here makes the reload that follows the change replace the list, instead of
        // appending it as the next page.
        loadingPage = 1;
    }

    /** Opens the form empty, to add an address, or with the address to edit. */
    private void showForm(ConsigneeInfoListDto.DataBean.ResultBean address) {
        // editingId decides in save whether the form adds (0) or edits (the row's id).
        editingId = address == null ? 0 : address.getId();
        // Passing null clears a field, so the add form never shows the last edited address.
        consigneeEt.setText(address == null ? null : address.getConsignee());
        phoneEt.setText(address == null ? null : address.getConsigneePhone());
        addressEt.setText(address == null ? null : address.getConsigneeAddress());
        form.setVisibility(View.VISIBLE);
    }

    private void save() {
        String consignee = consigneeEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        // All three fields must be non-empty after trimming, otherwise nothing is sent.
        if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            showToast(R.string.order_tip_73);
            return;
        }
        hideInput();
        loadDialog(getString(R.string.main_process));
        if (editingId == 0) {
            action().addAddress(new ConsigneeInfo(consignee, phone, address));
        } else {
            action().editAddress(new EditConsigneeInfo(editingId, consignee, phone, address));
        }
    }

    @Override
    public void showAddressList(ConsigneeInfoListDto dto) {
        loadDiss();
        // Both indicators are finished, because the response may answer either a refresh or a load
        // more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The page is committed only now. After a failed load more, pageNo stays the same and the
        // next swipe asks for the same page again.
        pageNo = loadingPage;
        // Without a next page the footer stops offering load more.
        refreshLayout.setNoMoreData(!dto.getData().isIsHasNext());
        visLoadDataView(refreshLayout, placeholder, placeholderImage, placeholderTip, reload);
        // Page 1 replaces the rows and later pages append, so a reload after a change never
        // duplicates entries.
        if (pageNo == 1) {
            adapter.setNewData(dto.getData().getResult());
        } else {
            adapter.addData(dto.getData().getResult());
        }
    }

    @Override
    public void onAddressEmpty() {
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        visLoadNullView(refreshLayout, placeholder, placeholderImage, placeholderTip, reload);
        // The empty view's tip is replaced with the prompt to add an address.
        placeholderTip.setText(R.string.order_add_address);
    }

    @Override
    public void onSaveSuccess() {
        // The dialog opened in save stays up until the reload's showAddressList or onError closes
        // it.
        form.setVisibility(View.GONE);
        load(1);
    }

    @Override
    public void onUpdateSuccess() {
        // An edit ends the same way as an add: the form is hidden and page 1 is reloaded.
        onSaveSuccess();
    }

    @Override
    public void onError(String message, int code) {
        // pageNo is not touched, so paging stays on the last page that loaded.
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(message);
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
