package com.selrolin.xzmall.ui.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchActivityTest extends ShopTest {

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item_shop_name)).getText().toString();
    }

    @Test
    public void searchesByKeywordThenSortsByPrice() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        RecyclerView results = activity.findViewById(R.id.rv_search);
        // On opening it lists every product on sale.
        idleUntil(() -> results.getAdapter().getItemCount() == 8);

        EditText keyword = activity.findViewById(R.id.et_search);
        keyword.setText("保");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("保湿面霜", name(results, 0));
        assertEquals("保温杯", name(results, 1));

        activity.findViewById(R.id.ll_price).performClick();
        idleUntil(() -> "保温杯".equals(name(results, 0)));
        assertEquals("保湿面霜", name(results, 1));
        controller.pause().stop().destroy();
    }
}
