/*
 * Collects one feedback report and sends it through FeedbackAction as a FeedbackSubmit: the type
 * number, the trimmed text and the joined value of UploadedImages. Pictures are uploaded one path
 * at a time before submitting. Each upload answers in showUploadedImage, which adds its data to
 * UploadedImages. Picker results reach UploadedImages only because onActivityResult forwards them.
 * FeedbackAction's events are subscribed only between onResume and onPause.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.FeedbackAction;
import com.selrolin.xzmall.adapter.PublishAdapter;
import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.FeedbackSubmit;
import com.selrolin.xzmall.ui.impl.FeedbackView;
import com.selrolin.xzmall.util.base.UploadedImages;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import java.util.Arrays;

/**
 * 意见反馈: a type from the pop-up under its row (the first until another is tapped), the text and
 * photos.
 */
public class FeedbackActivity extends UserBaseActivity implements FeedbackView, View.OnClickListener {
    private TextView typeView;
    private PopupWindow typePopup;
    /** The tapped position in type_feedback + 1. */
    private int type = 1;
    /**
     * Built in initView with an uploader that hands each chosen image path to FeedbackAction;
     * submit reads its joined value.
     */
    private UploadedImages images;

    @Override
    protected int intiLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new FeedbackAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.feedback);
    }

    @Override
    protected void initView() {
        super.initView();
        typeView = findViewById(R.id.tv_feedback_type);
        typeView.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        images = new UploadedImages(this, new UploadedImages.Uploader() {
            @Override
            public void uploadImage(String path) {
                ((FeedbackAction) baseAction).uploadImage(path);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback_type:
                // Built on the first tap rather than in initView, because it takes typeView's
                // width, which is only known after layout; later taps reuse the same pop-up and
                // its list.
                if (typePopup == null) {
                    initTypePopup();
                }
                typePopup.showAsDropDown(typeView);
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /** The types of type_feedback; a tapped one is shown in the row and kept. */
    private void initTypePopup() {
        View content = LayoutInflater.from(context).inflate(R.layout.pop_feedback_type, null);
        // As wide as the type row and as tall as its list; the last argument makes the pop-up
        // focusable.
        typePopup = new PopupWindow(content, typeView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView types = content.findViewById(R.id.rv_feedback_type);
        types.setLayoutManager(new LinearLayoutManager(context));
        PublishAdapter adapter = new PublishAdapter(context);
        types.setAdapter(adapter);
        // Item positions follow the type_feedback array, which is what makes position + 1 the type
        // number.
        adapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.type_feedback)));
        adapter.setOnClickItemListener(new PublishAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's text is taken from the tapped view's tag, so each item view has to
                // carry its string as its tag, or toString fails on null.
                typeView.setText(view.getTag().toString());
                type = position + 1;
                typePopup.dismiss();
            }
        });
    }

    private void submit() {
        // Trimmed before the check, so text of only spaces counts as empty; the type and the
        // pictures are not checked.
        String content = ((EditText) findViewById(R.id.et_feedback_content)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.feedback_content_empty);
            return;
        }
        // The progress dialog opened here is closed by loadDiss in each callback below.
        hideInput();
        loadDialog(getString(R.string.main_process));
        ((FeedbackAction) baseAction).submitFeedback(new FeedbackSubmit(type, content, images.joined()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker results on so UploadedImages can upload the chosen picture.
        images.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUploadedImage(AvatarsDto dto) {
        loadDiss();
        // Closes the dialog and keeps the uploaded image's data for the next submit.
        images.add(dto.getData());
    }

    @Override
    public void onFeedbackSubmitted() {
        loadDiss();
        showToast(R.string.feedback_submitted);
        finish();
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        // The text, type and pictures stay as they were, so the user can send again.
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the action's results are handled only while this screen is in
        // front.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
