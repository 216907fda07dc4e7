/*
 * Binds the views of InputInformationActivity's layout to the activity's fields and sends clicks
 * on twelve of them to the activity's setClickView. The constructor finds each id under a root
 * view and casts it to the field's type. For clickable views it also keeps the View in a matching
 * ...ClickTarget field and sets a debouncing listener on it. unbind reverses this: it nulls the
 * thirty view fields on the activity, removes the twelve listeners and clears the click-target
 * fields. It must run at most once per binding, because a second call throws.
 */
package com.melnotro.shop.activity.certification;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class InputInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. The null value then marks the binding
   * as already cleared.
   */
  private InputInformationActivity target;

  /**
   * This and the other ...ClickTarget fields keep their own reference to each clickable view.
   * unbind uses them to remove listeners after it has already nulled the activity's fields.
   */
  private View imgLeftClickTarget;

  private View linearQuyuClickTarget;

  private View tvLoginClickTarget;

  private View linearStoreTypeClickTarget;

  private View tvTreatyClickTarget;

  private View relativeMentouClickTarget;

  private View relativeYingyeClickTarget;

  private View tvCommitClickTarget;

  private View linearMianjiClickTarget;

  private View linearAreaClickTarget;

  private View exampleGateClickTarget;

  private View exampleLicenseClickTarget;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The layout must already be set with setContentView before this runs, or the required lookups
   * fail.
   */
  public InputInformationActivity_ViewBinding(InputInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Each required lookup throws
   * an IllegalStateException naming the field, and the method where one applies, if the id is
   * absent from source. The cast throws the same way if the view has the wrong type.
   */
  public InputInformationActivity_ViewBinding(final InputInformationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain Views first, so the same reference can be both cast
    // into the field and stored as a click target.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickTarget = view;
    // Butter Knife's debouncing listener drops a click that comes before an earlier debounced
    // click has finished. This keeps fast double taps from calling setClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view p0 to the same setClickView. The activity must
        // therefore tell sources apart by the view itself, for example by its id.
        target.setClickView(p0);
      }
    });
    // Views with no click handler are found and cast in one step with findRequiredViewAsType. No
    // reference to them is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_quyu, "field 'linearQuyu' and method 'setClickView'");
    target.linearQuyu = Utils.castView(view, R.id.linear_quyu, "field 'linearQuyu'", LinearLayout.class);
    linearQuyuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'setClickView'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_store_type, "field 'linearStoreType' and method 'setClickView'");
    target.linearStoreType = Utils.castView(view, R.id.linear_store_type, "field 'linearStoreType'", LinearLayout.class);
    linearStoreTypeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // tvAreaStore, checkboxCertify and the edit texts further down are bound for reading or
    // display only. Any handling of their content lies in the activity, not here.
    target.tvAreaStore = Utils.findRequiredViewAsType(source, R.id.tv_area_store, "field 'tvAreaStore'", TextView.class);
    target.checkboxCertify = Utils.findRequiredViewAsType(source, R.id.checkbox_certify, "field 'checkboxCertify'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_treaty, "field 'tvTreaty' and method 'setClickView'");
    target.tvTreaty = Utils.castView(view, R.id.tv_treaty, "field 'tvTreaty'", TextView.class);
    tvTreatyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearStepOne = Utils.findRequiredViewAsType(source, R.id.linear_step_one, "field 'linearStepOne'", LinearLayout.class);
    target.imgShowMentou = Utils.findRequiredViewAsType(source, R.id.img_show_mentou, "field 'imgShowMentou'", ImageView.class);
    // relativeMentou and relativeYingye are the clickable containers. The images beside them,
    // imgShowMentou and imgShowYingye, are bound without listeners.
    view = Utils.findRequiredView(source, R.id.relative_mentou, "field 'relativeMentou' and method 'setClickView'");
    target.relativeMentou = Utils.castView(view, R.id.relative_mentou, "field 'relativeMentou'", RelativeLayout.class);
    relativeMentouClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.imgShowYingye = Utils.findRequiredViewAsType(source, R.id.img_show_yingye, "field 'imgShowYingye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_yingye, "field 'relativeYingye' and method 'setClickView'");
    target.relativeYingye = Utils.castView(view, R.id.relative_yingye, "field 'relativeYingye'", RelativeLayout.class);
    relativeYingyeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearStoreName = Utils.findRequiredViewAsType(source, R.id.linear_store_name, "field 'linearStoreName'", LinearLayout.class);
    // tvCommit is a TextView, yet it routes through setClickView like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'setClickView'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearStepTwo = Utils.findRequiredViewAsType(source, R.id.linear_step_two, "field 'linearStepTwo'", LinearLayout.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.editCommandCode = Utils.findRequiredViewAsType(source, R.id.edit_command_code, "field 'editCommandCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_mianji, "field 'linearMianji' and method 'setClickView'");
    target.linearMianji = Utils.castView(view, R.id.linear_mianji, "field 'linearMianji'", LinearLayout.class);
    linearMianjiClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_area, "field 'linearArea' and method 'setClickView'");
    target.linearArea = Utils.castView(view, R.id.linear_area, "field 'linearArea'", LinearLayout.class);
    linearAreaClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", EditText.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", EditText.class);
    target.editShouPeople = Utils.findRequiredViewAsType(source, R.id.edit_shou_people, "field 'editShouPeople'", EditText.class);
    target.editShouPhone = Utils.findRequiredViewAsType(source, R.id.edit_shou_phone, "field 'editShouPhone'", EditText.class);
    target.editBeiPhone = Utils.findRequiredViewAsType(source, R.id.edit_bei_phone, "field 'editBeiPhone'", EditText.class);
    target.linearCertify = Utils.findRequiredViewAsType(source, R.id.linear_certify, "field 'linearCertify'", LinearLayout.class);
    // exampleGate and exampleLicense must be Buttons, or a subclass, in the layout. Any other view
    // type makes castView throw.
    view = Utils.findRequiredView(source, R.id.exampleGate, "field 'exampleGate' and method 'setClickView'");
    target.exampleGate = Utils.castView(view, R.id.exampleGate, "field 'exampleGate'", Button.class);
    exampleGateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exampleLicense, "field 'exampleLicense' and method 'setClickView'");
    target.exampleLicense = Utils.castView(view, R.id.exampleLicense, "field 'exampleLicense'", Button.class);
    exampleLicenseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then the listeners, so this binding holds no references
   * once it returns.
   */
  @Override
  public void unbind() {
    // Copies the field to a local, so the fields can still be reached after this.target is cleared
    // on the next step.
    InputInformationActivity target = this.target;
    // Guards against a double unbind. It also stops the click-target fields below, already null,
    // from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from keeping views alive after its layout is
    // gone. The activity must not touch these fields after unbind.
    target.imgLeft = null;
    target.tvTitle = null;
    target.linearQuyu = null;
    target.tvLogin = null;
    target.linearStoreType = null;
    target.tvAreaStore = null;
    target.checkboxCertify = null;
    target.tvTreaty = null;
    target.linearStepOne = null;
    target.imgShowMentou = null;
    target.relativeMentou = null;
    target.imgShowYingye = null;
    target.relativeYingye = null;
    target.linearStoreName = null;
    target.tvCommit = null;
    target.linearStepTwo = null;
    target.tvStoreType = null;
    target.editCommandCode = null;
    target.linearMianji = null;
    target.tvMianji = null;
    target.tvArea = null;
    target.linearArea = null;
    target.editStoreName = null;
    target.editDetailAddress = null;
    target.editShouPeople = null;
    target.editShouPhone = null;
    target.editBeiPhone = null;
    target.linearCertify = null;
    target.exampleGate = null;
    target.exampleLicense = null;

    // Each listener captures the activity. Setting it to null on the view breaks that reference,
    // so a view that outlives the activity does not keep it alive.
    imgLeftClickTarget.setOnClickListener(null);
    imgLeftClickTarget = null;
    linearQuyuClickTarget.setOnClickListener(null);
    linearQuyuClickTarget = null;
    tvLoginClickTarget.setOnClickListener(null);
    tvLoginClickTarget = null;
    linearStoreTypeClickTarget.setOnClickListener(null);
    linearStoreTypeClickTarget = null;
    tvTreatyClickTarget.setOnClickListener(null);
    tvTreatyClickTarget = null;
    relativeMentouClickTarget.setOnClickListener(null);
    relativeMentouClickTarget = null;
    relativeYingyeClickTarget.setOnClickListener(null);
    relativeYingyeClickTarget = null;
    tvCommitClickTarget.setOnClickListener(null);
    tvCommitClickTarget = null;
    linearMianjiClickTarget.setOnClickListener(null);
    linearMianjiClickTarget = null;
    linearAreaClickTarget.setOnClickListener(null);
    linearAreaClickTarget = null;
    exampleGateClickTarget.setOnClickListener(null);
    exampleGateClickTarget = null;
    exampleLicenseClickTarget.setOnClickListener(null);
    exampleLicenseClickTarget = null;
  }
}
