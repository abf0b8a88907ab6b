/*
 * Attaches the seven annotated view fields of SecondsKillFragment to views found by id under the
 * given root, casting each one to its field type. A view that is missing or of the wrong type
 * makes the lookup throw and name the field. unbind drops the target reference and nulls the same
 * seven fields, so the fragment no longer holds its old views.
 */
package com.selrolin.xzmall.ui.main.secondskill;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

public class SecondsKillFragment_ViewBinding implements Unbinder {
    private SecondsKillFragment target;

    @UiThread
    public SecondsKillFragment_ViewBinding(SecondsKillFragment target, View source) {
        this.target = target;

        target.tv_seconds_kill_end = Utils.findRequiredViewAsType(source, R.id.tv_seconds_kill_end, "field 'tv_seconds_kill_end'", TextView.class);
        target.tv_seconds_kill_not = Utils.findRequiredViewAsType(source, R.id.tv_seconds_kill_not, "field 'tv_seconds_kill_not'", TextView.class);
        target.rl_seconds_kill_ing = Utils.findRequiredViewAsType(source, R.id.rl_seconds_kill_ing, "field 'rl_seconds_kill_ing'", RelativeLayout.class);
        target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
        target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
        target.tv_time_s = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tv_time_s'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SecondsKillFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_seconds_kill_end = null;
        target.tv_seconds_kill_not = null;
        target.rl_seconds_kill_ing = null;
        target.tv_time_h = null;
        target.tv_time_m = null;
        target.tv_time_s = null;
        target.recyclerView = null;
    }
}
