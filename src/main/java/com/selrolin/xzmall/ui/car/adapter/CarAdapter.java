/*
 * Binds shopping-cart rows (name, price, image, check mark, quantity) and handles quantity changes
 * from the minus and plus buttons and from the typed count field. Counts are clamped between 1 and
 * the item's stock and then reported through CarListener; no code here writes the item's num
 * itself. The last touched count field is kept in shared adapter fields, so a later rebind of an
 * item flagged isUpdate submits the typed value. The aggregate methods scan mData from last to
 * first to build delete, order and confirm-order payloads and checked totals, and
 * removeCheckedItems drops the checked rows.
 */
package com.selrolin.xzmall.ui.car.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ui.car.model.CarListDto;
import com.selrolin.xzmall.ui.car.model.ConfirmOrderDto;
import com.selrolin.xzmall.ui.car.model.DeleteCarDto;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is one cart entry; button enabled state and colors for every path go through
 * updateCountButtons.
 */
public class CarAdapter extends BaseQuickAdapter<CarListDto.DataBean.PageBean.ResultBean, BaseViewHolder> {

    /**
     * May be null; every callback checks it first, so without a listener, count changes and check
     * taps only change buttons and log.
     */
    public CarListener carListener;
    /**
     * Adapter position of the row whose count field was last touched, written by the touch
     * listener in convert.
     */
    public int currentPosition;
    /**
     * One field reference shared by all rows, not one per row; it stays null until the first
     * touch, so an update flag seen before any touch is cleared with nothing submitted.
     */
    public EditText countEditText;
    public boolean hasPendingUpdate = false;

    public CarAdapter() {
        super(R.layout.libcar_item_car);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int posotion) {
        currentPosition = posotion;
    }



    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder viewHolder, CarListDto.DataBean.PageBean.ResultBean item) {

        viewHolder.setText(R.id.item_shop_name_tv, item.getCommodity().getName());
        viewHolder.setText(R.id.shop_money_tv, PriceUtils.formatPrice(item.getCommodity().getPrice()));
        final EditText count_tv = viewHolder.getView(R.id.count_et);
        final TextView count_reduce_tv = viewHolder.getView(R.id.reduce_tv);
        final TextView count_plus_tv = viewHolder.getView(R.id.plus_tv);
        final ImageView checkgroupIv = viewHolder.getView(R.id.checkgroup_iv);

        // The tap handler below never flips this image; it only asks the listener for the negated
        // state, so the mark changes when the item is rebound.
        checkgroupIv.setImageResource(item.isCheck() ? R.drawable.common_checkbox_checked : R.drawable.common_checkbox_normal);


        // The flag is cleared first so a refresh is handled once. The count is read from the last
        // touched field, not from item.getNum(), and submitted; this holder may be another than the
        // touched one, so the count and listeners below are bound from the item either way.
        if (item.isUpdate()) {
            item.setUpdate(false);
            if (countEditText != null) {
                L.e("lgc", " 更新 数量.... ");
                updateCountEditText(viewHolder, item.getId(), item.getCommodity().getStock(), viewHolder.getAdapterPosition(), countEditText);
            }
        }
        // Recycled holders may still show another item's count, so it is reset on every bind. This
        // must run before the two listeners are built, because their constructor parses this text
        // to set the initial button state.
        count_tv.setText("" + item.getNum());
        // Type 1 is minus and 2 is plus; stock and adapter position are captured now, at bind
        // time.
        count_reduce_tv.setOnClickListener(new onClicklistener(viewHolder, item.getId(), 1, item.getCommodity().getStock(), viewHolder.getAdapterPosition()));
        count_plus_tv.setOnClickListener(new onClicklistener(viewHolder, item.getId(), 2, item.getCommodity().getStock(), viewHolder.getAdapterPosition()));

        GlideUtil.setImage(mContext, item.getCommodity().getImages(), (ImageView) viewHolder.getView(R.id.item_shop_ico), R.drawable.cart_img_default_product);

        count_tv.setSelection(count_tv.getText().length());
        // Returning false lets the EditText still take focus and open the keyboard after the field
        // and position are recorded.
        count_tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                L.e("xx", "Touch    。。。。");
                count_tv.setSelection(count_tv.getText().length());

                setCurrentPosition(viewHolder.getAdapterPosition());

                countEditText = count_tv;
                return false;
            }
        });


        checkgroupIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (carListener != null) {
                    // Passes the wanted new state, the opposite of the current one, leaving it to
                    // the listener to apply it.
                    carListener.onItemChecked(item, viewHolder.getAdapterPosition(), !item.isCheck());
                } else {
                    L.e("xx", "处理 提交 失败");
                }
            }
        });

    }


    // 数量加减变化
    public class onClicklistener implements View.OnClickListener {
        BaseViewHolder holder;
        /**
         * store is the stock limit for this row, and position is the adapter position captured at
         * bind time.
         */
        int shopId, type = 1, store, position;
        int number;

        public onClicklistener(BaseViewHolder _holder, int _shopId, int _type, int _store, int _post) {
            EditText count_tv = _holder.getView(R.id.count_et);
            // Reads the count convert has just bound, so updateButtonStates can set the starting
            // button state.
            number = Integer.parseInt(count_tv.getText().toString());

            holder = _holder;
            shopId = _shopId;
            type = _type;
            store = _store;
            position = _post;
            L.e("oldTxt", "进入 onClicklistener " + number);
            updateButtonStates();
        }


        @Override
        public void onClick(View view) {
            L.e("xx", "number " + number + " type " + type);
            // The number passed is used only for logging; applyCountChange reads the field again
            // itself.
            applyCountChange(number, type);
        }

        // 按类型加减数量，限制在 1 到库存之间，并提交
        public void applyCountChange(int oldTxt, int type) {
            try {


                EditText count_tv = holder.getView(R.id.count_et);

                // Read again because the user may have typed in the field after this listener was
                // built.
                number = Integer.parseInt(count_tv.getText().toString());

                L.e("xx", "number " + number + "     oldText   " + oldTxt);


                int number = this.number;


                if (type == 1) {
                    --number;
                } else if (type == 2) {

                    // Plus at or above stock is refused: a toast is shown, plus is disabled, and
                    // nothing is submitted.
                    if (number >= store) {
                        ToastUtils.show(ResUtil.getString(R.string.car_tip_1));
                        updateCountButtons(holder, false, true, ResUtil.getColor(R.color.color_c), ResUtil.getColor(R.color.textcolor_1));
                        return;
                    }

                    ++number;
                }


                // Example with stock 5: the field shows 7, minus gives 6, which is clamped to 5
                // and submitted. The field shows 1, minus gives 0, which is raised to 1 and
                // submitted unchanged.
                if (number >= store) {
                    number = store;


                } else if (number <= 1) {
                    number = 1;
                }


                L.e("oldTxt", "oldTxt " + number + " store " + store);
                // At 1 only plus stays enabled, below stock both are enabled, and at stock only
                // minus is enabled; enabled buttons use textcolor_1 and disabled ones use color_c.
                if (number == 1) {
                    L.e("oldTxt", "进入 1 ");
                    updateCountButtons(holder, true, false, ResUtil.getColor(R.color.textcolor_1), ResUtil.getColor(R.color.color_c));
                } else if (number < store) {
                    L.e("oldTxt", "进入 2 ");
                    updateCountButtons(holder, true, true, ResUtil.getColor(R.color.textcolor_1), ResUtil.getColor(R.color.textcolor_1));
                } else {
                    L.e("oldTxt", "进入 3 ");
                    updateCountButtons(holder, false, true, ResUtil.getColor(R.color.color_c), ResUtil.getColor(R.color.textcolor_1));
                }

                // The field text is not rewritten here; the listener gets the new count with the
                // position captured at bind time.
                if (carListener != null) {
                    carListener.onCountSubmit(number, shopId, position);
                }


            } catch (Exception e) {
                L.e("xx", e.toString());
                e.printStackTrace();
            }
        }

        /**
         * With stock 1 both buttons are disabled. Below stock both are enabled, even at count 1,
         * until a click sets the finer state. At or above stock plus is disabled.
         */
        public void updateButtonStates() {
            L.e("xx", "num 进入 store " + store + " number " + number);
            if (store == 1) {
                L.e("xx", "num 进入 1");
                updateCountButtons(holder, false, false, ResUtil.getColor(R.color.color_c), ResUtil.getColor(R.color.color_c));
            } else if (number < store) {
                L.e("xx", "num 进入 2");
                updateCountButtons(holder, true, true, ResUtil.getColor(R.color.textcolor_1), ResUtil.getColor(R.color.textcolor_1));
            } else {
                L.e("xx", "num 进入 3");
                updateCountButtons(holder, false, true, ResUtil.getColor(R.color.color_c), ResUtil.getColor(R.color.textcolor_1));
            }
        }
    }


    /**
     * Typed-count path called from convert; the count comes from count_tv, but buttons, text and
     * position belong to the holder that was passed in.
     */
    public void updateCountEditText(BaseViewHolder holder, int shopId, int store, int position, EditText count_tv) {

        try {


            // Empty or non-numeric text throws here and is caught below, so nothing is submitted.
            int number = Integer.parseInt(count_tv.getText().toString());

            L.e("xx", "处理键盘 number " + number);

            // A typed value at or above stock is rewritten to stock and submitted as stock.
            if (number >= store) {
                // Rewrites the passed holder's field, which may differ from the field the number
                // was read from.
                holder.setText(R.id.count_et, "" + store);
                ToastUtils.show(ResUtil.getString(R.string.car_tip_1));
                updateCountButtons(holder, false, true, ResUtil.getColor(R.color.color_c), ResUtil.getColor(R.color.textcolor_1));
                if (carListener != null) {
                    carListener.onCountSubmit(store, shopId, position);
                }

            } else {


                // A typed 0 or negative is submitted as 1; the field text is not rewritten here.
                if (number <= 1) {
                    number = 1;
                }


                // Example with stock 10: a typed 4 enables both buttons and submits 4, and a typed
                // 0 submits 1 with only plus enabled.
                if (number == 1) {
                    L.e("oldTxt", "setCountEt 进入 1");
                    updateCountButtons(holder, true, false, ResUtil.getColor(R.color.textcolor_1), ResUtil.getColor(R.color.color_c));
                } else if (number < store) {
                    L.e("oldTxt", "setCountEt 进入 2 ");
                    updateCountButtons(holder, true, true, ResUtil.getColor(R.color.textcolor_1), ResUtil.getColor(R.color.textcolor_1));
                } else {
                    L.e("oldTxt", "setCountEt 进入3 ");
                    updateCountButtons(holder, false, true, ResUtil.getColor(R.color.color_c), ResUtil.getColor(R.color.textcolor_1));
                }

                if (carListener != null) {
                    L.e("xx", "处理 提交 " + number);
                    carListener.onCountSubmit(number, shopId, position);
                } else {
                    L.e("xx", "处理 提交 失败 " + number);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //设置 加减变化 回调
    public void setCarListener(CarListener carListener) {
        this.carListener = carListener;
    }

    /**
     * onCountSubmit gets the clamped count, the cart entry id (item.getId()) and an adapter
     * position; onItemChecked gets the wanted new check state.
     */
    public interface CarListener {
        void onCountSubmit(int num, int shopId, int position);

        void onItemChecked(CarListDto.DataBean.PageBean.ResultBean bean, int position, boolean checked);
    }

    /**
     * 获取删除商品Dto
     */
    public List<DeleteCarDto> getCheckedDeleteDtos() {

        List<DeleteCarDto> dtos = new ArrayList<>();
        // Scanning backwards puts the results in reverse display order; the same holds for the
        // other builders below.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).isCheck()) {
                // Delete uses the cart entry id, while the order builders below use the commodity
                // id.
                dtos.add(new DeleteCarDto(mData.get(i).getId()));
            }
        }

        return dtos;
    }


    /**
     * 获取 订单信息
     */
    public List<OrderInforDto> getCheckedOrderInfos() {
        List<OrderInforDto> list = new ArrayList<>();
        int len = mData.size();

        for (int i = len - 1; i >= 0; i--) {
            if (mData.get(i).isCheck()) {
                OrderInforDto dto = new OrderInforDto();
                dto.setId(mData.get(i).getCommodity().getId());
                // The count comes from the item's num, so a value only typed into the field and
                // not yet applied to the item is not included.
                dto.setNumber(mData.get(i).getNum());

                list.add(dto);
            }
        }

        return list;
    }

    /**
     * 确认订单提交数据
     */
    public ConfirmOrderDto getConfirmOrderDto() {

        ConfirmOrderDto dto = new ConfirmOrderDto();
        List<ConfirmOrderDto.CommodityListBean> commodityListBeans = new ArrayList<>();
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).isCheck()) {
                commodityListBeans.add(new ConfirmOrderDto.CommodityListBean(mData.get(i).getCommodity().getId(), mData.get(i).getNum()));
            }
        }
        dto.setCommodityList(commodityListBeans);
        return dto;
    }

    /**
     * 获取选中商品的总 金额
     */

    public double getCheckedTotalPrice() {
        double price = 0.0;
        for (int i = mData.size() - 1; i >= 0; i--) {

            if (mData.get(i).isCheck()) {
                // Quantity times unit price, summed as a double; for example 2 × 9.9 plus 1 × 5.0
                // comes to about 24.8.
                price += mData.get(i).getNum() * mData.get(i).getCommodity().getPrice();
            }
        }


        return price;
    }

    /**
     * 获取选中商品的 数量
     */

    public int getCheckedCount() {
        // Sums quantities, not rows: two checked rows with counts 2 and 3 give 5.
        int num = 0;
        for (int i = mData.size() - 1; i >= 0; i--) {

            L.e("xx", " mData.get(" + i + ").isCheck() " + mData.get(i).isCheck() + "  count " + mData.get(i).getNum());
            if (mData.get(i).isCheck()) {
                int count = mData.get(i).getNum();
                num += count;
            }
        }

        return num;
    }


    /**
     * 刪除商品
     */
    public void removeCheckedItems() {

        // Removing from the end keeps the lower indices still to be visited valid, and the range
        // refresh rebinds later rows so their captured positions are updated.
        for (int i = mData.size() - 1; i >= 0; i--) {

            if (mData.get(i).isCheck()) {
                mData.remove(i);
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, mData.size());
            }
        }
    }


    /**
     * plus sets the plus view and sub sets the reduce view, each with its own text color.
     */
    public void updateCountButtons(final BaseViewHolder holder, final boolean plus, final boolean sub, int plusTxtColor, int subTxtColor) {

        final TextView reduceTv = holder.getView(R.id.reduce_tv);
        final TextView plusTv = holder.getView(R.id.plus_tv);
        plusTv.setEnabled(plus);
        reduceTv.setEnabled(sub);
        plusTv.setTextColor(plusTxtColor);
        reduceTv.setTextColor(subTxtColor);

    }


}
