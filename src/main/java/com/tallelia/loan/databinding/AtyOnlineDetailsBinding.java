/*
 * Wraps the inflated aty_online_details layout so callers get typed references to thirty-five of
 * its child views plus the ConstraintLayout root, without repeated lookups. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order, and either builds the
 * binding or throws on the first id it cannot find. The constructor only stores what bind found,
 * so a binding built through bind holds a non-null reference in every field. The instance keeps no
 * other state, and getRoot returns the same root that was handed to bind.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;
import com.tallelia.loan.view.LastInputEditText;

public final class AtyOnlineDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Filled from the view with id cb_selected, not from an id named after the field.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LastInputEditText etMoney;

  /**
   * Filled from the view with id info.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Filled from iv_loading; the loadingLayout field is a separate container, filled from
   * ll_loading.
   */
  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView robot;

  @NonNull
  public final LinearLayout protocolLayout;

  /**
   * Filled from rv_record; the binding only holds the list and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final LinearLayout remaining;

  @NonNull
  public final LinearLayout situation1Layout;

  @NonNull
  public final LinearLayout situation2Layout;

  @NonNull
  public final ShadowLayout slBottom;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAmountRange;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvData2;

  @NonNull
  public final TextView tvData3;

  @NonNull
  public final TextView tvInstitutionalInfo;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from view_status and declared as a plain View, so callers get no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Parameters come in the order bind passes them, which differs from the field declaration order
   * above. Many neighbouring parameters share a type (ImageView, LinearLayout, TextView), so
   * swapping two arguments still compiles and silently stores one view in another's field.
   */
  public AtyOnlineDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LastInputEditText etMoney, @NonNull LinearLayout infoLayout,
      @NonNull ImageView banner, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView loadingView, @NonNull ImageView logo, @NonNull ImageView robot,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout protocolLayout,
      @NonNull LinearLayout situation1Layout, @NonNull LinearLayout situation2Layout,
      @NonNull LinearLayout remaining, @NonNull RelativeLayout titleLayout,
      @NonNull RecyclerView recordList, @NonNull ShadowLayout slBottom,
      @NonNull TextView tvAmountRange, @NonNull TextView tvConditions, @NonNull TextView tvData1,
      @NonNull TextView tvData2, @NonNull TextView tvData3, @NonNull TextView tvInstitutionalInfo,
      @NonNull TextView tvMonths, @NonNull TextView tvName, @NonNull TextView tvProductDetails,
      @NonNull TextView tvProtocol, @NonNull TextView tvRate, @NonNull TextView tvRecord,
      @NonNull TextView tvSubmit, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etMoney = etMoney;
    this.infoLayout = infoLayout;
    this.banner = banner;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingView = loadingView;
    this.logo = logo;
    this.robot = robot;
    this.backLayout = backLayout;
    this.dataLayout = dataLayout;
    this.loadingLayout = loadingLayout;
    this.protocolLayout = protocolLayout;
    this.situation1Layout = situation1Layout;
    this.situation2Layout = situation2Layout;
    this.remaining = remaining;
    this.titleLayout = titleLayout;
    this.recordList = recordList;
    this.slBottom = slBottom;
    this.tvAmountRange = tvAmountRange;
    this.tvConditions = tvConditions;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvInstitutionalInfo = tvInstitutionalInfo;
    this.tvMonths = tvMonths;
    this.tvName = tvName;
    this.tvProductDetails = tvProductDetails;
    this.tvProtocol = tvProtocol;
    this.tvRate = tvRate;
    this.tvRecord = tvRecord;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AtyOnlineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static AtyOnlineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without attaching it. Attaching is done by hand below, so bind always receives
    // the bare inflated root.
    View root = inflater.inflate(R.layout.aty_online_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of aty_online_details. It is cast to ConstraintLayout only at
   * the end, so a root of any other type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static AtyOnlineDetailsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup breaks out of the block it still names
    // the view that was missing.
    int id;
    // Each lookup either stores a child or leaves the labeled block at once, skipping all later
    // lookups, so only the first missing id is reported. Lookups run in alphabetical order of id
    // name; for example, with both tv_rate and tv_tips missing, the error names tv_rate.
    missingId: {
      id = R.id.cb_selected;
      // findChildViewById searches below rootView for the id and yields null when it is absent;
      // the result is assigned straight to the declared type.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_money;
      LastInputEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.ll_situation1;
      LinearLayout situation1Layout = ViewBindings.findChildViewById(rootView, id);
      if (situation1Layout == null) {
        break missingId;
      }

      id = R.id.ll_situation2;
      LinearLayout situation2Layout = ViewBindings.findChildViewById(rootView, id);
      if (situation2Layout == null) {
        break missingId;
      }

      id = R.id.remaining;
      LinearLayout remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.sl_bottom;
      ShadowLayout slBottom = ViewBindings.findChildViewById(rootView, id);
      if (slBottom == null) {
        break missingId;
      }

      id = R.id.tv_amountRange;
      TextView tvAmountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRange == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      TextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_data3;
      TextView tvData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvData3 == null) {
        break missingId;
      }

      id = R.id.tv_institutionalInfo;
      TextView tvInstitutionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_productDetails;
      TextView tvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new AtyOnlineDetailsBinding((ConstraintLayout) rootView, checkBox, etMoney,
          infoLayout, banner, line1, line2, loadingView, logo, robot, backLayout, dataLayout,
          loadingLayout, protocolLayout, situation1Layout, situation2Layout, remaining,
          titleLayout, recordList, slBottom, tvAmountRange, tvConditions, tvData1, tvData2,
          tvData3, tvInstitutionalInfo, tvMonths, tvName, tvProductDetails, tvProtocol, tvRate,
          tvRecord, tvSubmit, tvTips, tvTitle, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing tv_rate yields a name ending in id/tv_rate in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
