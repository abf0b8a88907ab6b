package com.selrolin.xzmall.ui.mine.task;

import android.os.Bundle;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.model.UserDto;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 我的任务: the user's level and task counts (stars and bricks), from the "data" extra the mine
 * tab passes; it is null until the mine tab has loaded the user, and then nothing is shown.
 */
public class TaskActivity extends UserBaseActivity {
    private UserDto.DataBean data;

    @Override
    protected int intiLayout() {
        return R.layout.activity_task;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (UserDto.DataBean) getIntent().getSerializableExtra("data");
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.mine_task);
    }

    @Override
    protected void initView() {
        super.initView();
        if (data == null) {
            return;
        }
        // The type is 1-based, as on the mine tab.
        String level = getResources().getStringArray(R.array.type_level)[data.getType() - 1];
        ((TextView) findViewById(R.id.tv_task_level)).setText(ResUtil.getFormatString(R.string.task_level, level));
        ((TextView) findViewById(R.id.tv_task_star)).setText(String.valueOf(data.getMissionStartCount()));
        ((TextView) findViewById(R.id.tv_task_brick)).setText(String.valueOf(data.getMissionMasonryCount()));
    }
}
