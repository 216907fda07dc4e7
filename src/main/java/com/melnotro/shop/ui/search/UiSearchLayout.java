/*
 * A horizontal search bar that either builds its own children in code or uses children already
 * inflated inside it, then binds listeners by id in onFinishInflate. Typed text reaches the
 * listener only through search(), which the button and the keyboard's search action both call. A
 * TextWatcher keeps the clear icon in step with the text and reports when the box becomes empty.
 * setEdithint and showScan use the bound views, so they work only after onFinishInflate has run.
 */
package com.melnotro.shop.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnotro.shop.R;

/**
 * Search bar: search icon, input box, clear button, scan button (hidden until showScan(true)) and
 * a "搜索" button. The search button and the keyboard's search key hand the typed text to the
 * listener's searchTv; emptying the box (by hand or with the clear button) calls setEmpty.
 * The views carry the ids img_search, edit_search, img_delete, scanImg and search_btn, so a screen
 * can bind them; when the layout file already puts them inside this view, those are used.
 */
public class UiSearchLayout extends LinearLayout {

    /** Receives the search bar's actions. */
    public interface SearchTv {
        /**
         * Receives the full text of the box as typed, including an empty string; nothing is
         * trimmed.
         */
        void searchTv(String searchStr);

        /**
         * Called on every change that leaves the box empty, including clearing with the delete
         * icon.
         */
        void setEmpty();
    }

    private EditText editSearch;
    private ImageView imgDelete;
    private ImageView scanImg;
    /**
     * May be null; both search and the watcher check it before calling.
     */
    private SearchTv searchViewListener;

    public UiSearchLayout(Context context) {
        this(context, null);
        // A view created in code is never inflated, so this constructor calls onFinishInflate
        // itself to build and bind the children.
        onFinishInflate();
    }

    public UiSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout that supplies edit_search must also supply img_delete, scanImg and search_btn,
        // because each is used right after its lookup without a null check.
        if (findViewById(R.id.edit_search) == null) {
            buildViews();
        }
        editSearch = findViewById(R.id.edit_search);
        imgDelete = findViewById(R.id.img_delete);
        scanImg = findViewById(R.id.scanImg);
        Button searchBtn = findViewById(R.id.search_btn);

        // Sets the clear icon for any text already present, since the watcher only reacts to later
        // changes.
        imgDelete.setVisibility(TextUtils.isEmpty(editSearch.getText()) ? GONE : VISIBLE);
        // Clearing goes through setText, so the watcher below hides the icon and calls setEmpty.
        imgDelete.setOnClickListener(v -> editSearch.setText(""));
        searchBtn.setOnClickListener(v -> search());
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Single-line mode keeps Enter from adding a newline, so the keyboard offers the search
        // action set above.
        editSearch.setSingleLine(true);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; other actions fall through to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText(""), whether it comes from the clear icon or from code.
                boolean empty = s.length() == 0;
                imgDelete.setVisibility(empty ? GONE : VISIBLE);
                if (empty && searchViewListener != null) {
                    searchViewListener.setEmpty();
                }
            }
        });
    }

    private void buildViews() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int icon = (int) (20 * density);
        int gap = (int) (8 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(gap, 0, gap, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(16 * density);
        box.setBackground(background);

        ImageView imgSearch = new ImageView(context);
        imgSearch.setId(R.id.img_search);
        imgSearch.setImageResource(android.R.drawable.ic_menu_search);
        // All icons are 20 dp square and use the platform's built-in drawables.
        box.addView(imgSearch, new LayoutParams(icon, icon));

        EditText edit = new EditText(context);
        edit.setId(R.id.edit_search);
        edit.setBackground(null);
        edit.setTextSize(14);
        edit.setPadding(gap, 0, gap, 0);
        // Zero width with weight 1 makes the input take all the space the icons leave inside the
        // rounded box.
        box.addView(edit, new LayoutParams(0, (int) (32 * density), 1f));

        ImageView delete = new ImageView(context);
        delete.setId(R.id.img_delete);
        delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        box.addView(delete, new LayoutParams(icon, icon));

        ImageView scan = new ImageView(context);
        scan.setId(R.id.scanImg);
        scan.setImageResource(android.R.drawable.ic_menu_camera);
        // Starts hidden; showScan(true) reveals it.
        scan.setVisibility(GONE);
        LayoutParams scanParams = new LayoutParams(icon, icon);
        scanParams.leftMargin = gap;
        box.addView(scan, scanParams);

        // The rounded box takes whatever width the search button leaves, while the button keeps a
        // fixed 56 by 32 dp.
        addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        Button button = new Button(context);
        button.setId(R.id.search_btn);
        button.setText("搜索");
        button.setTextSize(14);
        button.setTextColor(Color.WHITE);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#FD4316"));
        buttonBackground.setCornerRadius(16 * density);
        button.setBackground(buttonBackground);
        // Both minimum heights are zeroed and the padding removed, so the Button's default
        // minimums and insets do not make it taller than 32 dp.
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setPadding(0, 0, 0, 0);
        LayoutParams buttonParams = new LayoutParams((int) (56 * density), (int) (32 * density));
        buttonParams.leftMargin = gap;
        addView(button, buttonParams);
    }

    private void search() {
        if (searchViewListener != null) {
            searchViewListener.searchTv(editSearch.getText().toString());
        }
    }

    public void setSearchViewListener(SearchTv listener) {
        this.searchViewListener = listener;
    }

    public void setEdithint(String hint) {
        editSearch.setHint(hint);
    }

    public void showScan(boolean show) {
        scanImg.setVisibility(show ? VISIBLE : GONE);
    }
}
