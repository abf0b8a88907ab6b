/*
 * Lists this account's friends a page at a time. requestPage hands the page number to
 * MyFriendAction, and showMyFriends passes the reply's has-next flag and rows to showPage. The
 * adapter fills each row with a round avatar, a name and a joined line.
 */
package com.selrolin.xzmall.ui.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.selrolin.xzmall.util.base.PagedListActivity;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.MyFriendAction;
import com.selrolin.xzmall.model.MyFriendsDto;
import com.selrolin.xzmall.ui.impl.MyFriendView;

/**
 * 我的好友: the users who joined with this user's invite code, newest first.
 */
public class MyFriendActivity extends PagedListActivity<MyFriendsDto.DataBean.ResultBean> implements MyFriendView {

    @Override
    protected BaseAction createBaseAction() {
        return new MyFriendAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_friend;
    }

    @Override
    protected int emptyTipRes() {
        return R.string.friend_empty;
    }

    /**
     * Only the page number is sent; which user's friends come back is up to MyFriendAction.
     */
    @Override
    protected void requestPage(int pageNo) {
        ((MyFriendAction) baseAction).getFriends(pageNo);
    }

    @Override
    protected BaseQuickAdapter<MyFriendsDto.DataBean.ResultBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<MyFriendsDto.DataBean.ResultBean, BaseViewHolder>(R.layout.item_friend) {
            @Override
            protected void convert(BaseViewHolder helper, MyFriendsDto.DataBean.ResultBean item) {
                // setImageCircle draws the avatar round, and selrolin_default_header is the
                // drawable passed along with it.
                GlideUtil.setImageCircle(context, item.getAvatar(), helper.getView(R.id.iv_friend_avatar), R.drawable.selrolin_default_header);
                // Like the mine tab, a friend without a nickname goes by the (masked) mobile.
                helper.setText(R.id.tv_friend_name, item.getNickname() == null ? item.getMobile() : item.getNickname());
                // getCreateTime is filled into the friend_since format string as it comes, with no
                // date formatting here.
                helper.setText(R.id.tv_friend_time, ResUtil.getFormatString(R.string.friend_since, item.getCreateTime()));
            }
        };
    }

    @Override
    public void showMyFriends(MyFriendsDto myFriendsDto) {
        // isIsHasNext tells showPage whether another page may be asked for, and getResult holds
        // this page's friends.
        showPage(myFriendsDto.getData().isIsHasNext(), myFriendsDto.getData().getResult());
    }
}
