/*
 * Shows the page opened after an Api product application is rejected: it spins a loading icon,
 * asks the server for the user's matching rule, then asks for matched products under that rule and
 * lists them. The two requests are chained, because requestUserSmartMatch's success callback
 * passes showAttributes and ruleType on to requestEngineMatch. On a non-empty result,
 * requestEngineMatch fills ProductsAdapter and, three seconds later, opens ResultDialog for the
 * first match. The dialog counts down and then routes to that product's detail page the same way a
 * row tap does, with platform type 5 going through loadPlatformDetails instead. The activity and
 * its inner classes share the fields myFrom, productsAdapter, resultDialog and animator.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.OnlineProductsBean;
import com.tallelia.loan.bean.ProductDetailsBean;
import com.tallelia.loan.bean.UserSmartMatchBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityApplicationResult3Binding;
import unnamed.ApiConfig;
import unnamed.CryptoUtils;
import unnamed.DialogResult3Binding;
import unnamed.GsonHolder;
import com.tallelia.loan.databinding.ItemHomeProductsOneBinding;
import unnamed.LoginHelper;
import unnamed.NetworkUtils;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;
import okhttp3.Call;
import org.jetbrains.annotations.NotNull;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.collections.CollectionsKt;

/**
 * @Describe：Api产品审核失败页
 */
public final class ApplicationResult3Aty extends BaseAty {
	/**
	 * Assigned in createContentView; initData, initListener and every network callback dereference
	 * it.
	 */
	public ActivityApplicationResult3Binding binding;
	
	/**
	 * Dialog for one matched product; when its countdown ends it opens that product's detail page
	 * and finishes the activity.
	 */
	public final class ResultDialog extends Dialog {
		public final @NotNull OnlineProductsBean.DetailsModel model;
		public DialogResult3Binding dialogBinding;
		/**
		 * Non-null only while counting; onFinish and onStop both null it after cancelling.
		 */
		public @Nullable CountDownTimer countDownTimer;
		
		public ResultDialog(@NotNull final Context context, @NotNull final OnlineProductsBean.DetailsModel model) {
			super(context, R.style.DialogTransparent);
			this.model = model;
		}
		
		@Override
		public void onCreate(@Nullable final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			dialogBinding = DialogResult3Binding.inflate(getLayoutInflater());
			setContentView(dialogBinding.getRoot());
			final Window window = getWindow();
			final WindowManager.LayoutParams lpWindow = window.getAttributes();
			// Width is 70% of the screen width, e.g. 1080 px wide gives 756 px; the height stays
			// as the layout defines it.
			lpWindow.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
			window.setAttributes(lpWindow);
			window.setGravity(android.view.Gravity.CENTER);
			// Outer activity captured so the timer can start pages, call loadPlatformDetails and
			// finish the page.
			final ApplicationResult3Aty owner = ApplicationResult3Aty.this;
			// Runs 4000 ms with 1000 ms ticks; onFinish does the navigation.
			countDownTimer = new CountDownTimer(4000, 1000) {
				@Override
				public void onTick(final long millisUntilFinished) {
					// Integer division truncates, so 3450 ms remaining shows "(3s)".
					dialogBinding.tvCountdown.setText("(" + millisUntilFinished / 1000 + "s)");
				}
				
				@Override
				public void onFinish() {
					// Nulls the field so the later onStop finds nothing to cancel.
					if (countDownTimer != null) {
						countDownTimer.cancel();
						countDownTimer = null;
					}
					// Types 3, 4, 8 and 9 take the online/Api branch, type 5 fetches platform
					// details, and every other type opens OfflineDetailsAty; the adapter uses the
					// same split.
					if (model.getPlatformType() == 3 || model.getPlatformType() == 4 || model.getPlatformType() == 8 || model.getPlatformType() == 9) {
						//线上产品或Api产品
						final Intent intent = new Intent();
						intent.putExtra("productId", model.getId());
						intent.putExtra("flag", 16);
						// Types 3 and 8 open OnlineDetailsAty with the source under "where"; types
						// 4 and 9 open ApiDetailsAty with it under "myFrom".
						if (model.getPlatformType() == 3 || model.getPlatformType() == 8 || model.getPlatformType() == 11) {
							ToolUtils.INSTANCE.reportEvent(owner, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线上产品或Api产品点击");
							intent.putExtra("where", "Api产品审核失败页");
							intent.setClass(owner, OnlineDetailsAty.class);
						} else {
							ToolUtils.INSTANCE.reportEvent(owner, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线上产品或Api产品点击");
							intent.putExtra("myFrom", "Api产品审核失败页");
							intent.setClass(owner, ApiDetailsAty.class);
						}
						// The page is finished after starting the detail page, so Back from there
						// skips this page.
						owner.startActivity(intent);
						owner.finish();
					} else if (model.getPlatformType() == 5) {
						//线下
						owner.loadPlatformDetails(model.getId());
					} else {
						//线下产品
						ToolUtils.INSTANCE.reportEvent(owner, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线下产品点击");
						// Any type other than 3, 4, 5, 8 and 9 lands here, with flag 16 like the
						// other routes.
						final Intent intent = new Intent(owner, OfflineDetailsAty.class);
						intent.putExtra("productId", model.getId());
						intent.putExtra("where", "Api产品审核失败页");
						intent.putExtra("flag", 16);
						owner.startActivity(intent);
						owner.finish();
					}
				}
			}.start();
			// Closing only dismisses; onStop then cancels the timer, so no navigation follows.
			dialogBinding.btnClose.setOnClickListener(v -> dismiss());
		}
		
		// Closing, Back or the page finishing dismisses the dialog; the countdown stops with it.
		@Override
		protected void onStop() {
			// Without this cancel, a dismissed dialog's timer would still reach onFinish and leave
			// the page.
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
		}
	}
	
	/**
	 * Binds matched products to rows; each row's Apply button and whole row route by platform type
	 * after posting a buried point.
	 */
	public final class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {
		public final @NotNull Context context;
		/**
		 * Starts empty, so the list shows nothing until setItems is called.
		 */
		public @NotNull ArrayList<OnlineProductsBean.DetailsModel> items;
		
		public ProductsAdapter(@NotNull final Context context) {
			this.context = context;
			items = new ArrayList<>();
		}
		
		public void setItems(@NotNull final ArrayList<OnlineProductsBean.DetailsModel> l) {
			// Keeps the caller's list itself rather than a copy, and redraws every row since no
			// diff is computed.
			items = l;
			this.notifyDataSetChanged();
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		@Override
		public void onBindViewHolder(@NotNull final ApplicationResult3Aty.ProductsAdapter.ProductViewHolder holder, final int position) {
			// Listeners are set again on every bind, so a recycled row never keeps an earlier
			// product's handler.
			final OnlineProductsBean.DetailsModel model = items.get(position);
			final ToolUtils toolUtils = ToolUtils.INSTANCE;
			// Glide.with throws for a destroyed activity, so the logo load is skipped once the
			// page is gone.
			if (!toolUtils.isActivityDestroyed(ApplicationResult3Aty.this)) {
				// Logo URL is the base URL plus the product's relative logo path; a failed load
				// shows iv_placeholder, with 5 dp corners converted to pixels.
				Glide.with(context).load(ApiConfig.getBaseUrl() + model.getLogo()).error(R.drawable.iv_placeholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(toolUtils.dpToPxInt(ApplicationResult3Aty.this, 5)))).into(holder.getLogo());
			}
			holder.getName().setText(model.getName());
			if (model.getPlatformType() == 3 || model.getPlatformType() == 4 || model.getPlatformType() == 8 || model.getPlatformType() == 9) {
				// 线上产品或Api产品
				holder.getOnline().setVisibility(android.view.View.VISIBLE);
				holder.getOffline().setVisibility(android.view.View.GONE);
				// e.g. quotaMin 1 and quotaMax 20 give "1-20万".
				holder.getOnlineQuota().setText(model.getQuotaMin() + "-" + model.getQuotaMax() + "万");
				holder.getOnlineRate().setText(model.getYearRateLow() + "%-" + model.getYearRateHigh() + "%");
				final CharSequence monthIds = model.getMonthIds();
				// A null or empty monthIds shows the default "12".
				if ((monthIds == null) || (monthIds.length() == 0)) {
					holder.getOnlineTime().setText("12");
				} else {
					// Splits on commas; a single piece is shown as is, e.g. "6" shows "6".
					final List<String> monthsStr = StringsKt.split(monthIds, new String[]{","}, false, 0);
					final TextView onlineTime = holder.getOnlineTime();
					final CharSequence takeMonths;
					if (monthsStr.size() == 1) {
						takeMonths = monthsStr.get(0);
					} else {
						final ArrayList<Integer> months = new ArrayList<>();
						// Every piece must be a plain integer, or parseInt throws
						// NumberFormatException out of binding; e.g. "3,12,6" gives [3, 12, 6].
						for (int i = 0, size = monthsStr.size(); i< size; i++) months.add(Integer.parseInt(monthsStr.get(i)));
						final List<Integer> newMonths = CollectionsKt.sorted(months);
						// e.g. [3, 6, 12] shows "3 - 12"; min and max are never null here because
						// at least two pieces reach this branch.
						takeMonths = CollectionsKt.minOrNull(newMonths) + " - " + CollectionsKt.maxOrNull(newMonths);
					}
					onlineTime.setText(takeMonths);
				}
				// Types 3 and 8 open OnlineDetailsAty, and 4 and 9 open ApiDetailsAty; both post
				// the buried point and the click event first, then finish the page.
				holder.getApply().setOnClickListener(v -> {
						final Intent intent = new Intent();
						intent.putExtra("productId", model.getId()); //产品id
						intent.putExtra("flag", 16);
						if (model.getPlatformType() == 3 || model.getPlatformType() == 8 || model.getPlatformType() == 11) {
							reportBuriedPoint(model.getId());
							ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线上产品或Api产品点击");
							intent.putExtra("where", "Api产品审核失败页");
							intent.setClass(ApplicationResult3Aty.this, OnlineDetailsAty.class);
						} else {
							reportBuriedPoint(model.getId());
							ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线上产品或Api产品点击");
							intent.putExtra("myFrom", "Api产品审核失败页");
							intent.setClass(ApplicationResult3Aty.this, ApiDetailsAty.class);
						}
						startActivity(intent);
						finish();
					});
				// Tapping anywhere on the row does the same as the Apply button.
				holder.getAll().setOnClickListener(v -> {
						final Intent intent = new Intent();
						intent.putExtra("productId", model.getId()); //产品id
						intent.putExtra("flag", 16);
						if (model.getPlatformType() == 3 || model.getPlatformType() == 8 || model.getPlatformType() == 11) {
							reportBuriedPoint(model.getId());
							ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线上产品或Api产品点击");
							intent.putExtra("where", "Api产品审核失败页");
							intent.setClass(ApplicationResult3Aty.this, OnlineDetailsAty.class);
						} else {
							reportBuriedPoint(model.getId());
							ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线上产品或Api产品点击");
							intent.putExtra("myFrom", "Api产品审核失败页");
							intent.setClass(ApplicationResult3Aty.this, ApiDetailsAty.class);
						}
						startActivity(intent);
						finish();
					});
			} else {
				// 线下产品
				holder.getOnline().setVisibility(android.view.View.GONE);
				// Offline layout for every type outside 3, 4, 8 and 9; its texts carry their own
				// labels.
				holder.getOffline().setVisibility(android.view.View.VISIBLE);
				holder.getOfflineQuota().setText(model.getQuotaMin() + "-" + model.getQuotaMax() + "万");
				final CharSequence monthIds = model.getMonthIds();
				if ((monthIds == null) || (monthIds.length() == 0)) {
					// Empty or null monthIds shows "借款周期 12月".
					holder.getOfflineTime().setText("借款周期 12月");
				} else {
					final List<String> monthsStr = StringsKt.split(monthIds, new String[]{","}, false, 0);
					final CharSequence takeMonths;
					if (monthsStr.size() == 1) {
						// e.g. "6" gives "借款周期 6月".
						takeMonths = "借款周期 " + monthsStr.get(0) + "月";
					} else {
						final ArrayList<Integer> months = new ArrayList<>();
						for (int i = 0, size = monthsStr.size(); i< size; i++) months.add(Integer.parseInt(monthsStr.get(i)));
						final List<Integer> newMonths = CollectionsKt.sorted(months);
						// e.g. "12,3" sorts to [3, 12] and gives "借款周期 3 - 12月".
						takeMonths = "借款周期 " + CollectionsKt.minOrNull(newMonths) + " - " + CollectionsKt.maxOrNull(newMonths) + "月";
					}
					holder.getOfflineTime().setText(takeMonths);
				}
				holder.getOfflineRate().setText("年化利率" + model.getYearRateLow() + "%-" + model.getYearRateHigh() + "%");
				// The buried point is posted before branching, so a type 5 tap is recorded even if
				// the details request later fails.
				holder.getApply().setOnClickListener(v -> {
					reportBuriedPoint(model.getId());
					// Type 5 does not navigate at once; loadPlatformDetails picks the page from
					// the server's reply.
					if (model.getPlatformType() == 5) {
						//线下
						loadPlatformDetails(model.getId());
					} else {
						ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线下产品点击");
						final Intent intent = new Intent(ApplicationResult3Aty.this, OfflineDetailsAty.class);
						intent.putExtra("productId", model.getId());
						intent.putExtra("where", "Api产品审核失败页");
						intent.putExtra("flag", 16);
						startActivity(intent);
						finish();
					}
				});
				// Row tap mirrors the offline Apply button.
				holder.getAll().setOnClickListener(v -> {
						reportBuriedPoint(model.getId());
						if (model.getPlatformType() == 5) {
							//线下
							loadPlatformDetails(model.getId());
						} else {
							ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(model.getId()), "widge_name", "线下产品点击");
							final Intent intent = new Intent(ApplicationResult3Aty.this, OfflineDetailsAty.class);
							intent.putExtra("productId", model.getId());
							intent.putExtra("where", "Api产品审核失败页");
							intent.putExtra("flag", 16);
							startActivity(intent);
							finish();
						}
					});
			}
		}
		
		/**
		 * 上报数据埋点
		 *
		 * @param conditionId 产品id
		 */
		public void reportBuriedPoint(String conditionId) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("conditionId", conditionId);
				jsonObject.put("type", "19");
				OkHttpUtils.post().url("https://api.lender.example/v2/user/buriedPoint")
					.addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
					.addParams("data", CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)))
					.build().execute(new BuriedPointCallback());
			} catch (final Throwable throwable) {
				// JSONException from put is rethrown unchecked, so the click lambdas need no try
				// block.
				throw sneakyThrow(throwable);
			}
		}
		
		@NotNull
		@Override
		public ApplicationResult3Aty.ProductsAdapter.ProductViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
			// attachToRoot is false because RecyclerView attaches the row itself.
			return new ApplicationResult3Aty.ProductsAdapter.ProductViewHolder(ItemHomeProductsOneBinding.inflate(LayoutInflater.from(context), parent, false));
		}
		
		/**
		 * Caches the row's binding views once per holder, so binding only sets content.
		 */
		public final class ProductViewHolder extends RecyclerView.ViewHolder {
			/**
			 * Whole-row container, used as a second tap target beside apply.
			 */
			public final @NotNull LinearLayout all;
			public final @NotNull ImageView logo;
			public final @NotNull TextView name;
			public final @NotNull TextView apply;
			
			/**
			 * Online and offline containers; each bind makes exactly one of them visible.
			 */
			public final @NotNull LinearLayout online;
			public final @NotNull TextView onlineQuota;
			public final @NotNull TextView onlineRate;
			public final @NotNull TextView onlineTime;
			
			public final @NotNull LinearLayout offline;
			public final @NotNull TextView offlineQuota;
			public final @NotNull TextView offlineTime;
			public final @NotNull TextView offlineRate;
			
			public ProductViewHolder(@NotNull final ItemHomeProductsOneBinding itemBinding) {
				super(itemBinding.getRoot());
				this.all = itemBinding.all;
				this.logo = itemBinding.logo;
				this.name = itemBinding.name;
				this.apply = itemBinding.apply;
				this.online = itemBinding.online;
				this.onlineQuota = itemBinding.onlineQuota;
				this.onlineRate = itemBinding.onlineRate;
				this.onlineTime = itemBinding.onlineTime;
				this.offline = itemBinding.offline;
				this.offlineQuota = itemBinding.offlineQuota;
				this.offlineTime = itemBinding.offlineTime;
				this.offlineRate = itemBinding.offlineRate;
			}
			
			public @NotNull LinearLayout getAll() {
				return all;
			}
			
			public @NotNull ImageView getLogo() {
				return logo;
			}
			
			public @NotNull TextView getName() {
				return name;
			}
			
			public @NotNull TextView getApply() {
				return apply;
			}
			
			public @NotNull LinearLayout getOnline() {
				return online;
			}
			
			public @NotNull TextView getOnlineQuota() {
				return onlineQuota;
			}
			
			public @NotNull TextView getOnlineTime() {
				return onlineTime;
			}
			
			public @NotNull TextView getOnlineRate() {
				return onlineRate;
			}
			
			public @NotNull LinearLayout getOffline() {
				return offline;
			}
			
			public @NotNull TextView getOfflineQuota() {
				return offlineQuota;
			}
			
			public @NotNull TextView getOfflineTime() {
				return offlineTime;
			}
			
			public @NotNull TextView getOfflineRate() {
				return offlineRate;
			}
		}
	}
	
	/**
	 * Spins the loading icon from initData until onDestroy cancels it.
	 */
	public @Nullable ObjectAnimator animator;
	public ProductsAdapter productsAdapter;
	/**
	 * Source page passed on in click events; replaced from the launching intent in initData.
	 */
	public @NotNull String myFrom = "";
	/**
	 * Null until matches arrive; onDestroy nulls it again when the page is finishing.
	 */
	public @Nullable ResultDialog resultDialog;
	
	@Override
	public void initData() {
		// Sizes the spacer view to the real status-bar height reported by ImmersionBar.
		android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
		binding.statusBarView.setLayoutParams(lp);
		// When the extra is absent, String.valueOf turns null into the text "null".
		if (getIntent() != null) myFrom = String.valueOf(getIntent().getStringExtra("myFrom"));
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		productsAdapter = new ProductsAdapter(this);
		binding.recyclerView.setAdapter(productsAdapter);
		// Rotates to 360 degrees over each second, restarts forever and decelerates within each
		// turn.
		animator = ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 360f);
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
		// Starts the request chain that fills the list.
		requestUserSmartMatch();
	}
	
	/**
	 * 获取用户的匹配规则
	 */
	private void requestUserSmartMatch() {
		// Asks for the user's matching rule with an encrypted payload and, on status 1, passes the
		// decrypted rule to requestEngineMatch.
		try {
			// When checkProxy returns true, nothing is sent and the loading view is never shown.
			if (ToolUtils.INSTANCE.checkProxy(ApplicationResult3Aty.this)) return;
			try {
				// Shown here; hidden by onError, by an unhandled status, or later by
				// requestEngineMatch's callbacks.
				binding.loadingView.setVisibility(android.view.View.VISIBLE);
			} catch (final Exception exception) {
				exception.printStackTrace();
			}
			final JSONObject jsonObject = new JSONObject();
			jsonObject.put("client", "android");
			jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
			jsonObject.put("showPosition", 6);
			// Encrypted like the buried point, but sent without an Authorization header.
			OkHttpUtils.post().url("https://api.lender.example/v2/user/engine/matchingUserRule")
				.addParams("data", CryptoUtils.encrypt(jsonObject.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)))
				.build().execute(new StringCallback() {
				@Override
				public void onError(final Call request, final Exception e, final int id) {
					try {
						binding.loadingView.setVisibility(android.view.View.GONE);
					} catch (final Exception exception) {
						exception.printStackTrace();
					}
					Logger.tag("userSmartMatchError").e(String.valueOf(e));
				}
				
				@Override
				public void onResponse(@NotNull final String r, final int id) {
					try {
						Logger.log(Log.ERROR, r);
						final BaseBean baseBean = GsonHolder.getGson().fromJson(r, BaseBean.class);
						switch (baseBean.getStatus()) {
							case 1:
								// The reply's data is decrypted with the DECRYPT_KEY-derived key
								// before parsing; loading stays visible because requestEngineMatch
								// hides it.
								final String data = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
								Logger.log(Log.ERROR, data);
								final UserSmartMatchBean userSmartMatch = GsonHolder.getGson().fromJson(data, UserSmartMatchBean.class);
								requestEngineMatch(userSmartMatch.getShowAttributes(), userSmartMatch.getRuleType());
								break;
							// Statuses 11 to 13 log the user out; CLEAR_TASK with NEW_TASK removes
							// this page along with the rest of the task.
							case 11:
							case 12:
							case 13:
								LoginHelper.logout(getMmkv());
								final Intent loginIntent = new Intent(ApplicationResult3Aty.this, LoginAty.class);
								loginIntent.putExtra("myFrom", "Api审核失败页token认证失效");
								loginIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
								loginIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(loginIntent);
								break;
							default:
								// Any other status just hides loading, leaving the list empty and
								// no dialog.
								try {
									binding.loadingView.setVisibility(android.view.View.GONE);
								} catch (final Exception exception) {
									exception.printStackTrace();
								}
								break;
						}
					} catch (final Throwable throwable) {
						// Parse or decrypt failures are rethrown unchecked from the callback.
						throw sneakyThrow(throwable);
					}
				}
			});
		} catch (final Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Requests matched products with the rule's showAttributes and ruleType; unlike the first
	 * request, the body goes as plain JSON with a bearer token.
	 */
	private void requestEngineMatch(final String showAttributes, final int ruleType) throws JSONException {
		final ToolUtils toolUtils = ToolUtils.INSTANCE;
		// When checkProxy returns true, no request is made.
		if (toolUtils.checkProxy(ApplicationResult3Aty.this)) return;
		final JSONObject jsonObject = new JSONObject();
		jsonObject.put("appType", 2);
		jsonObject.put("showAttributes", showAttributes);
		jsonObject.put("retNum", 5);
		jsonObject.put("flagType", 0);
		// Province, city and IP come from the helpers and go into the body as given.
		jsonObject.put("province", toolUtils.getProvince(ApplicationResult3Aty.this));
		jsonObject.put("city", toolUtils.getCity(ApplicationResult3Aty.this));
		jsonObject.put("ip", NetworkUtils.getIpAddress(ApplicationResult3Aty.this));
		jsonObject.put("ruleType", ruleType);
		jsonObject.put("showType", 1);
		OkHttpUtils.post().url("https://api.lender.example/v2/user/engineMatch")
			.addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
			.addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
			@Override
			public void onError(final Call request, final Exception e, final int id) {
				try {
					binding.loadingView.setVisibility(android.view.View.GONE);
				} catch (final Exception exception) {
					exception.printStackTrace();
				}
				Logger.tag("smartMatchBackProductsError").e(String.valueOf(e));
			}
			
			@Override
			public void onResponse(@NotNull final String r, final int id) {
				try {
					// Hidden first, whatever the outcome.
					binding.loadingView.setVisibility(android.view.View.GONE);
				} catch (final Exception exception) {
					exception.printStackTrace();
				}
				Logger.log(Log.ERROR, r);
				final OnlineProductsBean allProductBean = GsonHolder.getGson().fromJson(r, OnlineProductsBean.class);
				// Needs status 1, non-null data and a non-empty matchList; otherwise the page
				// keeps an empty list and no dialog.
				if (allProductBean.getStatus() == 1 && allProductBean.getData() != null && allProductBean.getData().getMatchList() != null && allProductBean.getData().getMatchList().size() > 0) {
					productsAdapter.setItems(allProductBean.getData().getMatchList());
					//3秒后显示匹配成功弹窗，倒计时结束后跳转详情页
					resultDialog = new ResultDialog(ApplicationResult3Aty.this, allProductBean.getData().getMatchList().get(0));
					try {
						// Handler() binds to the calling thread's Looper; the null check lets
						// onDestroy's clearing cancel the pending show once the page finishes.
						new Handler().postDelayed(() -> {
							if (resultDialog != null) resultDialog.show();
						}, 3000);
					} catch (final Exception exception) {
						exception.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * Fetches one product's details (body {"id": productId}) and opens the detail page its view
	 * config selects.
	 */
	private void loadPlatformDetails(String productId) {
		try {
			if (ToolUtils.INSTANCE.checkProxy(ApplicationResult3Aty.this)) return;
			// Shown here and hidden in both callbacks.
			binding.loadingView.setVisibility(android.view.View.VISIBLE);
			JSONObject object = new JSONObject();
			object.put("id", productId);
			OkHttpUtils.post().url("https://api.lender.example/v2/user/selectPlatformById")
				.addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
				.addParams("data", object.toString()).build().execute(new StringCallback() {
				@Override
				public void onError(final Call request, final Exception e, final int id) {
					Logger.tag("productDetailsError").e(String.valueOf(e));
					binding.loadingView.setVisibility(android.view.View.GONE);
				}
				
				@Override
				public void onResponse(@NotNull final String r, final int id) {
					Logger.log(Log.DEBUG, r);
					binding.loadingView.setVisibility(android.view.View.GONE);
					final ProductDetailsBean bean = GsonHolder.getGson().fromJson(r, ProductDetailsBean.class);
					switch (bean.getStatus()) {
						case 1:
							// Navigation needs both data and its NPlatViewCfgBO; without them a
							// status 1 reply leaves the page as is.
							if (bean.getData() != null && bean.getData().getNPlatViewCfgBO() != null) {
								ToolUtils.INSTANCE.reportEvent(ApplicationResult3Aty.this, getMmkv(), 1, "审核失败页面", "", 2, myFrom, "e_o_api", "e_apply", "plat_name", String.valueOf(productId), "widge_name", "前筛产品点击");
								final Intent intentDetails = new Intent();
								intentDetails.putExtra("productId", productId);
								intentDetails.putExtra("flag", 16);
								intentDetails.putExtra("where", "Api产品审核失败页");
								// interactionType 2 opens PreSieveWholeProcessDetailsAty; null or
								// any other value, e.g. 1, opens OfflineDetailsAty.
								if (bean.getData().getNPlatViewCfgBO() != null && bean.getData().getNPlatViewCfgBO().getInteractionType() != null && bean.getData().getNPlatViewCfgBO().getInteractionType() == 2) {
									intentDetails.setClass(ApplicationResult3Aty.this, PreSieveWholeProcessDetailsAty.class);
								} else {
									intentDetails.setClass(ApplicationResult3Aty.this, OfflineDetailsAty.class);
								}
								startActivity(intentDetails);
								finish();
							}
							break;
						case 11:
						case 12:
						case 13:
							// Same logout as the match request, with a different source text.
							LoginHelper.logout(getMmkv());
							final Intent intent = new Intent(ApplicationResult3Aty.this, LoginAty.class);
							intent.putExtra("myFrom", "线下产品详情页token认证失效");
							intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
							intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
							break;
						default:
							// Other statuses show the server's msg with the error icon.
							final ToastDialog dialog = new ToastDialog(ApplicationResult3Aty.this);
							dialog.show(bean.getMsg(), R.mipmap.iv_error);
							dialog.cancel();
							break;
					}
				}
			});
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	// 不声明受检异常，原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type lets callers write "throw sneakyThrow(t)" to end a branch.
		throw (T) throwable;
	}
	
	@NotNull
	@Override
	public android.view.View createContentView() {
		// Creates the binding that every other method uses.
		binding = ActivityApplicationResult3Binding.inflate(getLayoutInflater());
		return binding.getRoot();
	}
	
	@Override
	public void initListener() {
		// Back is the only view wired to onClick.
		binding.llBack.setOnClickListener(this);
	}
	
	@Override
	public void onClick(@NotNull final android.view.View v) {if (v.getId() == R.id.ll_back) finish();}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the endless animator so it stops touching the page's views.
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		// Cancels the dialog only when the page is finishing; nulling the field also makes a
		// pending 3-second show do nothing.
		if ((resultDialog != null) && isFinishing()) {
			if (resultDialog != null) {
				resultDialog.cancel();
			}
			resultDialog = null;
		}
	}
}
