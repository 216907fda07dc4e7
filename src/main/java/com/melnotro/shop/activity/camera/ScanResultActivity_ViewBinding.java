/*
 * Binds the views of a ScanResultActivity to its fields and routes clicks on four of them to the
 * activity's setClickView, then undoes all of it in unbind. The constructor looks up each view by
 * id under the given root, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener after the
 * activity's fields are cleared. A binding is built once and unbound at most once.
 */
package com.melnotro.shop.activity.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ScanResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private ScanResultActivity target;

    /**
     * Kept apart from the activity's field so that unbind can still remove the listener after
     * target.imgLeft has been set to null.
     */
    private View imgLeftView;
    private View textRecordView;
    private View backScanView;
    private View backCartView;

    public ScanResultActivity_ViewBinding(ScanResultActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set. A required id that is not found makes the lookup throw IllegalStateException, and
        // the message names the field from the description string.
        this(target, target.getWindow().getDecorView());
    }

    public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing or
        // of the wrong type. The same view object serves as both the field and the click source.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        // All four listeners call the same setClickView, which tells the views apart by the
        // clicked view. The debouncing listener ignores further clicks on any such listener until
        // a re-enable step, posted to the main thread by the first click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_record, "field 'textRecord' and method 'setClickView'");
        target.textRecord = Utils.castView(view, R.id.text_record, "field 'textRecord'", TextView.class);
        textRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        // Views without click handlers are looked up and cast in one call and need no saved
        // reference.
        target.recyclerScanResult = Utils.findRequiredViewAsType(source, R.id.recycler_scan_result, "field 'recyclerScanResult'", SwipeRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_scan, "field 'backScan' and method 'setClickView'");
        target.backScan = Utils.castView(view, R.id.back_scan, "field 'backScan'", Button.class);
        backScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_cart, "field 'backCart' and method 'setClickView'");
        target.backCart = Utils.castView(view, R.id.back_cart, "field 'backCart'", Button.class);
        backCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.noProductLinearLayout = Utils.findRequiredViewAsType(source, R.id.noProductLinearLayout, "field 'noProductLinearLayout'", LinearLayout.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tvSpecName, "field 'tvSpecName'", TextView.class);
        target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResultRv, "field 'searchResultRv'", SwipeRecyclerView.class);
        target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommendLl, "field 'recommendLl'", LinearLayout.class);
        target.noProductLl = Utils.findRequiredViewAsType(source, R.id.noProductLl, "field 'noProductLl'", LinearLayout.class);
        target.noSaleLl = Utils.findRequiredViewAsType(source, R.id.noSaleLl, "field 'noSaleLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScanResultActivity target = this.target;
        // A second unbind fails here rather than doing nothing. Clearing target before the other
        // steps marks the binding as spent even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that reads them after unbind
        // gets null.
        target.imgLeft = null;
        target.textRecord = null;
        target.recyclerScanResult = null;
        target.smartRefreshLayout = null;
        target.backScan = null;
        target.backCart = null;
        target.noProductLinearLayout = null;
        target.imgProduct = null;
        target.tvShopName = null;
        target.tvSpecName = null;
        target.searchResultRv = null;
        target.recommendLl = null;
        target.noProductLl = null;
        target.noSaleLl = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null at this point.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        textRecordView.setOnClickListener(null);
        textRecordView = null;
        backScanView.setOnClickListener(null);
        backScanView = null;
        backCartView.setOnClickListener(null);
        backCartView = null;
    }
}
