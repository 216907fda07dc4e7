package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvGiveaway = Utils.findRequiredViewAsType(source, R.id.tv_giveaway, "field 'tvGiveaway'", TextView.class);
    target.tvGiveawayHint = Utils.findRequiredViewAsType(source, R.id.tv_giveaway_hint, "field 'tvGiveawayHint'", TextView.class);
    target.clLayoutGift = Utils.findRequiredViewAsType(source, R.id.cl_layout_gift, "field 'clLayoutGift'", ConstraintLayout.class);
    target.clLayoutAli = Utils.findRequiredViewAsType(source, R.id.cl_layout_ali, "field 'clLayoutAli'", ConstraintLayout.class);
    target.ivSelectAli = Utils.findRequiredViewAsType(source, R.id.iv_select_ali, "field 'ivSelectAli'", ImageView.class);
    target.clLayoutWei = Utils.findRequiredViewAsType(source, R.id.cl_layout_wei, "field 'clLayoutWei'", ConstraintLayout.class);
    target.ivSelectWei = Utils.findRequiredViewAsType(source, R.id.iv_select_wei, "field 'ivSelectWei'", ImageView.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.clAgreement = Utils.findRequiredViewAsType(source, R.id.cl_agreement, "field 'clAgreement'", ConstraintLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCombo = null;
    target.rvGift = null;
    target.imgLeft = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivCrown = null;
    target.tvDate = null;
    target.ivRecord = null;
    target.tvGiveaway = null;
    target.tvGiveawayHint = null;
    target.clLayoutGift = null;
    target.clLayoutAli = null;
    target.ivSelectAli = null;
    target.clLayoutWei = null;
    target.ivSelectWei = null;
    target.ivAgreement = null;
    target.clAgreement = null;
    target.tvService = null;
    target.tvButton = null;
  }
}
