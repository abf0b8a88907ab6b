/*
 * Lets the user review an order. It loads the order's products, reads a star score and text, and
 * attaches photos through the shared uploader. Submit requires non-empty text and sends a
 * CommentSubmit with the order id, the score, the text and the joined photos. Each request opens a
 * progress dialog, and every callback closes it. A successful submit closes the screen.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.CommentsAction;
import com.selrolin.xzmall.adapter.OrderDetailsShopAdapter;
import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.CommentSubmit;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.selrolin.xzmall.ui.impl.CommentsSubmitView;
import com.selrolin.xzmall.util.base.UploadedImages;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 发表评价 for the received order of the extra "id": its products, then a score, a text and photos.
 */
public class CommentsActivity extends UserBaseActivity implements CommentsSubmitView {
    /**
     * The order id from the extra, or 0 if missing; it is used to load the products and in the
     * submitted comment.
     */
    private int id;
    private OrderDetailsShopAdapter shopAdapter;
    private UploadedImages images;

    @Override
    protected int intiLayout() {
        return R.layout.activity_comments;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new CommentsAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.comment_title);
    }

    @Override
    protected void initView() {
        super.initView();
        // The order details screen's product adapter is reused to list the products being
        // reviewed.
        shopAdapter = new OrderDetailsShopAdapter(this);
        RecyclerView shops = findViewById(R.id.rv_comment_shop);
        shops.setLayoutManager(new LinearLayoutManager(this));
        shops.setNestedScrollingEnabled(false);
        shops.setAdapter(shopAdapter);
        // Built after baseAction exists, because uploads go through this CommentsAction and come
        // back in showUploadedImage.
        images = new UploadedImages(this, (CommentsAction) baseAction);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The dialog is closed by showOrderDetail or onError.
        loadDialog(getString(R.string.main_process));
        ((CommentsAction) baseAction).getOrderDetail(id);
    }

    private void submit() {
        // Only the text is required. The score and photos may stay at their defaults.
        String content = ((EditText) findViewById(R.id.et_comment)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.comment_input_empty);
            return;
        }
        // The cast truncates, so a rating of 3.5 is sent as 3 and 0.5 as 0.
        int score = (int) ((RatingBar) findViewById(R.id.rb_score)).getRating();
        hideInput();
        loadDialog(getString(R.string.main_process));
        ((CommentsAction) baseAction).submitComment(new CommentSubmit(id, score, content, images.joined()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so a picked photo reaches the uploader, which starts uploading it.
        images.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showOrderDetail(OrderDetailDto dto) {
        loadDiss();
        // The products are found under data.order here, one level deeper than in the after-sale
        // responses.
        shopAdapter.setNewData(dto.getData().getOrder().getOrderDetailDTOS());
    }

    @Override
    public void showUploadedImage(AvatarsDto dto) {
        loadDiss();
        // Each finished upload joins the set that submit reads through joined().
        images.add(dto.getData());
    }

    @Override
    public void onCommentSubmitted() {
        loadDiss();
        showToast(R.string.comment_submitted);
        // Closing after success keeps the same comment from being sent twice.
        finish();
    }

    @Override
    public void onError(String message, int code) {
        // Load, upload and submit failures all end here. The dialog closes and the server's
        // message is shown.
        loadDiss();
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
