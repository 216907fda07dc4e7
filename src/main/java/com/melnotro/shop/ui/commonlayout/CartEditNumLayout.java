/*
 * A quantity stepper made of a minus icon, a number field and a plus icon, kept between a minimum
 * and a maximum limit. setNowNum stores the value and the limits, then writes the text. Every text
 * change, whether from code, the buttons or typing, passes through the text watcher. The watcher
 * parses the number, updates the icon colours, clamps values above the maximum and then notifies
 * the EditNumInterface with the kind of change. The constructor binds the child views, so they
 * exist before any setter runs.
 */
package com.melnotro.shop.ui.commonlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melnotro.shop.R;
import com.melnotro.shop.interfa.EditNumInterface;

public class CartEditNumLayout extends LinearLayout {
    public void setEditNumInterface(EditNumInterface editNumInterface) {
        this.editNumInterface = editNumInterface;
    }

    private int minNum = 0;
    private int maxNum;
    @BindView(R.id.img_minus)
    ImageView imgMinus;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.img_plus)
    ImageView imgPlus;
    @BindView(R.id.linear_all_edit)
    LinearLayout linearAllEdit;

    private Context mContext;
    /**
     * This is the change source passed to the listener: 0 until a button is pressed, 1 after plus
     * and 2 after minus. Typing does not reset it, so a typed edit reports whichever button was
     * used last.
     */
    private int changeType = 0;

    private EditNumInterface editNumInterface;


    /**
     * This holds the text the watcher last handled. A change to identical text is ignored, so
     * writing an unchanged number fires no callback.
     */
    private String lastNum = "";
    private int nowNum;
    /**
     * True until setImg first runs. It suppresses the over-limit shake and toast for the initial
     * value, though that value is still clamped.
     */
    private boolean isFirst = true;

    public CartEditNumLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.layout_cart_num_edit, this);
        ButterKnife.bind(CartEditNumLayout.this);
        editNum.addTextChangedListener(numTextwatch);


    }

    public int getNowNum() {
        return nowNum;
    }

    /***
     * @param nowNumIn    购物车数量
     * @param minNumIn    最小限购数
     * @param maxNumIn    最大限购数
     */
    public CartEditNumLayout setNowNum(int nowNumIn, int minNumIn, int maxNumIn) {

        this.nowNum = nowNumIn;
        this.minNum = minNumIn;
        this.maxNum = maxNumIn;
        setTextNow(String.valueOf(nowNumIn));
        return CartEditNumLayout.this;
    }


    public CartEditNumLayout(Context context) {
        this(context, null);
    }

    public CartEditNumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    //设置图片颜色
    private void setImg(int num) {
        // Example with min 1 and max 5. A num of 1 greys the minus icon and a num of 5 greys the
        // plus icon. A num of 8 greys plus, shakes and warns (after the first call) and rewrites
        // the text to 5; that rewrite re-enters the watcher, which reports again with 5.
        if (num <= minNum) {
            Glide.with(mContext).load(R.mipmap.icon_minus_gray).into(imgMinus);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_minus_black).into(imgMinus);
        }
        if (num >= maxNum) {
            Glide.with(mContext).load(R.mipmap.icon_plus_gray).into(imgPlus);
            if(!isFirst&&num!=maxNum){

                linearAllEdit.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_anim));
                ToastUtils.showShort("不能超过限购数量");

            }
            // While maxNum is still 0, every value counts as at or above the maximum, so plus
            // stays grey but nothing is clamped.
            if (num != maxNum &&maxNum>0) {
                setTextNow(String.valueOf(maxNum));
            }
        } else {
            Glide.with(mContext).load(R.mipmap.icon_black_plus).into(imgPlus);
        }
        isFirst=false;
    }


    @OnClick({R.id.img_minus, R.id.img_plus})
    void setOnclickView(View view) {
        if (view.getId() == R.id.img_minus) {

           // An empty field keeps the previous nowNum instead of parsing.
           if (!TextUtils.isEmpty(editNum.getText())) nowNum = Integer.parseInt(editNum.getText().toString());
            if (nowNum <= minNum) {
                return;
            } else {
                nowNum = nowNum-1;
                changeType = 2;
                setTextNow(String.valueOf(nowNum));
            }

        } else if (view.getId() == R.id.img_plus) {
            if (!TextUtils.isEmpty(editNum.getText())) nowNum = Integer.parseInt(editNum.getText().toString());

            if (nowNum >= maxNum) {
                linearAllEdit.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_anim));
                ToastUtils.showShort("不能超过限购数量");
                return;
            } else {
                nowNum = nowNum+1;
                changeType = 1;
                setTextNow(String.valueOf(nowNum));
            }
        }
    }

    //文字改变监听
    private TextWatcher numTextwatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            String editNowNum = s.toString();
            if (TextUtils.isEmpty(editNowNum)) {
                return;
            }
            if (lastNum.equals(editNowNum)) {
                return;
            }
            lastNum = editNowNum;
            // nowNum is updated before the callback, so listeners can read the new value through
            // getNowNum.
            nowNum = Integer.parseInt(editNowNum);
            setImg(nowNum);
            if (CartEditNumLayout.this.editNumInterface != null) {
                editNumInterface.editNum(changeType);
            }

        }
    };

    /**
     * setText runs the watcher synchronously; setSelection then moves the cursor to the end of the
     * new text.
     */
    private void setTextNow(String num) {
        editNum.setText(num);
        editNum.setSelection(num.length());

    }
}
