/*
 * An EditText that reports the release of the back key before the input method handles it, passing
 * the key code, the event and the current text to one optional listener; other keys keep the
 * default pre-IME handling.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class TextEditTextView extends AppCompatEditText {

    /**
     * Package-private and possibly null; it is checked on each back release, so it can be set or
     * replaced at any time.
     */
    OnKeyBoardHideListener onKeyBoardHideListener;

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回键抬起（收起键盘）时通知监听者，并返回 false 让事件继续传递。
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The superclass still sees the event, but its result is dropped in favour of the
            // fixed false.
            super.onKeyPreIme(keyCode, event);
            if (onKeyBoardHideListener != null) {
                onKeyBoardHideListener.onKeyHide(keyCode, event, getText());
            }
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }


    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }


    public interface OnKeyBoardHideListener {
        void onKeyHide(int keyCode, KeyEvent event,Editable editable);
    }
}
