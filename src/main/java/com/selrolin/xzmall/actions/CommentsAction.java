/*
 * Loads the order to be reviewed, uploads each photo through the inherited uploadImage, and
 * submits the review built by the screen. Each reply arrives under one of the three keys here, and
 * MessageEvent parses the carried JSON. The order becomes an OrderDetailDto, and an uploaded photo
 * becomes an AvatarsDto for showUploadedImage.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.CommentSubmit;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.CommentsSubmitView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发表评价: the order to review, the review's photos, and the review.
 */
public class CommentsAction extends ImageUploadAction<CommentsSubmitView> {
    private static final String ORDER = "GET_COMMENT_ORDER_SUCCESS";
    private static final String UPLOADED = "COMMENT_UPLOAD_IMAGE_SUCCESS";
    private static final String SUBMITTED = "POST_COMMENT_SUCCESS";

    public CommentsAction(CommentsSubmitView view) {
        // UPLOADED has to differ from AfterSalesAction's upload key, so a photo reply is never
        // taken by the other screen's action when both are registered.
        super(view, UPLOADED);
    }

    public void getOrderDetail(int id) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().getOrderInfo(id), ORDER, false);
    }

    public void submitComment(CommentSubmit submit) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().submitComment(submit), SUBMITTED, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case ORDER:
                view.showOrderDetail(parse(action, OrderDetailDto.class));
                break;
            case UPLOADED:
                view.showUploadedImage(parse(action, AvatarsDto.class));
                break;
            case SUBMITTED:
                // The submitted reply isn't parsed; the view only learns that the review was
                // accepted.
                view.onCommentSubmitted();
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
