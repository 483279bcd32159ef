/*
 * Main screen with four bottom tabs, numbered -1 (loan home page), 0 (home), 1 (loan list) and 2
 * (mine), each backed by a fragment that switchFragment creates on demand, shows, and hides the
 * rest. initData stores a load time and per-tab reload flags in MMKV, registers a broadcast
 * receiver, and starts the image-prefix and home-page-config requests. The config reply can start
 * a chain of server queries (loan sub status, then distribution) that picks which tabs are visible
 * and stores the GoToOnResume flag. onResume reads that flag after a delay to run
 * queryHomeProcess, which toggles the loan tab and may call queryStrikeStatus. Every request is
 * skipped when ToolUtils.checkProxy returns true, and module-config requests send
 * CryptoUtils-encrypted JSON and decrypt the data of status-1 replies.
 */
package com.tallelia.loan;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.HomePageRenderBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityMainBinding;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import unnamed.GsonHolder;
import unnamed.HomeFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoanHomeFragment;
import unnamed.LoanListFragment;
import unnamed.Logger;
import unnamed.PersonalCenterFragment;
import unnamed.PrivacyManager;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;

public final class MainActivity extends BaseAty {
   /**
    * Set only in createContentView; every UI method below dereferences it, so none may run before
    * the content view is created.
    */
   public ActivityMainBinding binding;
   /**
    * Registered in initData and unregistered in onDestroy.
    */
   public MainActivity.MyReceiver receiver;
   /**
    * The four tab fragments stay null until their tab is first shown; switchFragment may replace
    * them with fresh instances.
    */
   public LoanHomeFragment loanHomeFragment;
   public HomeFragment homeFragment;
   public LoanListFragment loanFragment;
   public PersonalCenterFragment mineFragment;
   /**
    * Time of the last accepted or rejected tab tap, starting at 0 so the first tap is never
    * treated as fast.
    */
   public long lastClickTime;
   /**
    * Starts at 0, so the first back press always falls into the toast branch of onKeyDown.
    */
   public long lastBackPressTime;
   public static final MainActivity.Companion Companion = new MainActivity.Companion();
   /**
    * Set in initData and cleared in onDestroy only while it still points at that instance, so a
    * restarted activity's reference is not wiped when the old one is destroyed later.
    */
   public static MainActivity currentActivity;

   @Override
   public void initData() {
      // onResume parses this text back into a time to decide whether the screen is more than 30
      // minutes old.
      this.getMmkv().encode("FirstLoadFragmentTime", DateFormatter.format(System.currentTimeMillis()));
      // ReloadFragment1, 2 and 3 belong to tabs -1, 0 and 1: switchFragment rebuilds that tab's
      // fragment once when its flag is true and clears the flag.
      this.getMmkv().encode("ReloadFragment1", true);
      this.getMmkv().encode("ReloadFragment2", true);
      this.getMmkv().encode("ReloadFragment3", true);
      currentActivity = this;
      this.receiver = new MainActivity.MyReceiver();
      IntentFilter filter = new IntentFilter();
      filter.addAction("BottomSecondButtonIsShow");
      // From API 33 a receiver must declare whether it is exported, so the three-argument overload
      // with the not-exported flag is used there.
      if (Build.VERSION.SDK_INT >= 33) {
         // 4 is Context.RECEIVER_NOT_EXPORTED
         this.registerReceiver(this.receiver, filter, 4);
      } else {
         this.registerReceiver(this.receiver, filter);
      }

      // Both calls only start asynchronous requests, so neither waits for the other.
      this.loadImagePathPrefix();
      this.queryHomePageConfig();
   }

   @Override
   public View createContentView() {
      this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
      return this.binding.getRoot();
   }

   @Override
   public void initListener() {
      // The activity is the listener for all four tabs; onClick tells them apart by view id.
      this.binding.llLoanHomePage.setOnClickListener(this);
      this.binding.llHome.setOnClickListener(this);
      this.binding.llLoan.setOnClickListener(this);
      this.binding.llMine.setOnClickListener(this);
   }

   /**
    * Runs the picture-path request only when checkProxy returns false; ImagePrefixCallback then
    * sets the base URL from the reply.
    */
   private final void loadImagePathPrefix() {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         OkHttpUtils.get().url("https://api.lender.example/v2/user/engine/getPicturePath").build().execute(new ImagePrefixCallback());
      }
   }

   /**
    * Asks for the homePage module config. A templateProcess of 3 leads to queryLoanSubStatus, and
    * any other value shows the home tab and sets GoToOnResume to true. A reply whose status is not
    * 1 changes nothing.
    */
   public final void queryHomePageConfig() {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         try {
            JSONObject params = new JSONObject();
            params.put("client", "android");
            params.put("source", "1");
            params.put("userId", this.getMmkv().decodeString("USER_ID", ""));
            params.put("channelId", this.getMmkv().decodeString("USER_CHANNEL", ""));
            params.put("moduleKey", "homePage");
            String json = params.toString();
            // Every backslash is stripped from the serialized JSON, and the text is then encrypted
            // with the encrypt key and sent as the form field data.
            String data = CryptoUtils.encrypt(StringsKt.replace(json, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.lender.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
               @Override
               public void onError(Call request, Exception e, int id) {
                  Logger.tag("determineProcessError").e(String.valueOf(e));
               }

               @Override
               public void onResponse(String response, int id) {
                  try {
                     Logger.log(Log.ERROR, response);
                     BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                     if (bean.getStatus() == 1) {
                        String decrypted = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, decrypted);
                        HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(decrypted, HomePageRenderBean.class);
                        if (renderBean.getTemplateProcess() == 3) {
                           MainActivity.this.queryLoanSubStatus();
                        } else {
                           // Storing true makes onResume's delayed check run queryHomeProcess,
                           // which decides the loan tab's visibility.
                           MainActivity.this.getMmkv().encode("GoToOnResume", true);
                           MainActivity.this.binding.llLoanHomePage.setVisibility(View.GONE);
                           MainActivity.this.binding.llHome.setVisibility(View.VISIBLE);
                           MainActivity.this.updateTabSelection(0);
                           MainActivity.this.switchFragment(0);
                        }
                     }
                  } catch (Exception e) {
                     // Decryption and parse failures are rethrown unchecked, because the callback
                     // cannot declare checked exceptions.
                     throw sneakyThrow(e);
                  }
               }
            });
         } catch (Exception e) {
            throw sneakyThrow(e);
         }
      }
   }

   /**
    * Only adds hide operations to the caller's transaction and commits nothing; switchFragment
    * then shows one fragment in the same transaction.
    */
   public final void hideFragments(FragmentTransaction transaction) {
      LoanHomeFragment loanHome = this.loanHomeFragment;
      if (loanHome != null) {
         transaction.hide(loanHome);
      }

      HomeFragment home = this.homeFragment;
      if (home != null) {
         transaction.hide(home);
      }

      LoanListFragment loanList = this.loanFragment;
      if (loanList != null) {
         transaction.hide(loanList);
      }

      PersonalCenterFragment mine = this.mineFragment;
      if (mine != null) {
         transaction.hide(mine);
      }

   }

   /**
    * A tap less than 500 ms after the previous one is reported as fast; for example, taps at 1000
    * and 1300 ms give 300 < 500, so true. The time is stored even for rejected taps, so taps every
    * 400 ms keep being rejected.
    */
   public final boolean isFastClick() {
      long now = System.currentTimeMillis();
      boolean fast;
      if (now - this.lastClickTime < 500L) {
         fast = true;
      } else {
         fast = false;
      }

      // Updated on every call, not only on accepted taps.
      this.lastClickTime = now;
      return fast;
   }

   /**
    * Each tab id maps to an index passed to both updateTabSelection and switchFragment, so the
    * highlight and the shown fragment stay in step; fast taps are dropped.
    */
   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.ll_loanHomePage) {
         if (!this.isFastClick()) {
            this.updateTabSelection(-1);
            this.switchFragment(-1);
         }
      } else if (id == R.id.ll_home) {
         if (!this.isFastClick()) {
            this.updateTabSelection(0);
            this.switchFragment(0);
         }
      } else if (id == R.id.ll_loan) {
         if (!this.isFastClick()) {
            this.updateTabSelection(1);
            this.switchFragment(1);
         }
      } else if (id == R.id.ll_mine && !this.isFastClick()) {
         this.updateTabSelection(2);
         this.switchFragment(2);
      }

   }

   /**
    * Asks for the loanPage module config. isDistribute 1 sets GoToOnResume to true and shows the
    * home tab; any other value sets it to false and leaves only the loan home page tab. A reply
    * whose status is not 1 changes nothing.
    */
   public final void queryLoanDistribute() {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         try {
            JSONObject params = new JSONObject();
            params.put("client", "android");
            params.put("source", "1");
            params.put("userId", this.getMmkv().decodeString("USER_ID", ""));
            params.put("channelId", this.getMmkv().decodeString("USER_CHANNEL", ""));
            params.put("moduleKey", "loanPage");
            String json = params.toString();
            String data = CryptoUtils.encrypt(StringsKt.replace(json, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.lender.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
               @Override
               public void onError(Call request, Exception e, int id) {
                  Logger.tag("isDistributeError").e(String.valueOf(e));
               }

               @Override
               public void onResponse(String response, int id) {
                  try {
                     Logger.log(Log.ERROR, response);
                     BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                     if (bean.getStatus() == 1) {
                        String decrypted = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, decrypted);
                        HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(decrypted, HomePageRenderBean.class);
                        if (renderBean.isDistribute() == 1) {
                           MainActivity.this.getMmkv().encode("GoToOnResume", true);
                           MainActivity.this.showHomeTab();
                        } else {
                           MainActivity.this.getMmkv().encode("GoToOnResume", false);
                           MainActivity.this.showLoanNotDistributed();
                        }
                     }
                  } catch (Exception e) {
                     throw sneakyThrow(e);
                  }
               }
            });
         } catch (Exception e) {
            throw sneakyThrow(e);
         }
      }
   }

   /**
    * Sends type 2 as unencrypted JSON with the bearer token from MMKV. A status-1 reply with data
    * "0" leaves only the loan home page tab visible, and any other data goes on to
    * queryLoanDistribute.
    */
   public final void queryLoanNode() throws JSONException {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         JSONObject params = new JSONObject();
         params.put("type", 2);
         OkHttpUtils.post().url("https://api.lender.example/v2/user/queryNode").addHeader("Authorization", "Bearer " + this.getMmkv().decodeString("TOKEN", "")).addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
               Logger.tag("loanQueryNodeError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
               Logger.log(Log.ERROR, response);
               BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
               if (bean.getStatus() == 1) {
                  if ("0".equals(bean.getData())) {
                     // False keeps onResume from running queryHomeProcess while only the loan home
                     // page tab is offered.
                     MainActivity.this.getMmkv().encode("GoToOnResume", false);
                     MainActivity.this.binding.llLoanHomePage.setVisibility(View.VISIBLE);
                     MainActivity.this.binding.llHome.setVisibility(View.GONE);
                     MainActivity.this.binding.llLoan.setVisibility(View.GONE);
                     MainActivity.this.updateTabSelection(-1);
                     MainActivity.this.switchFragment(-1);
                  } else {
                     MainActivity.this.queryLoanDistribute();
                  }
               }

            }
         });
      }
   }

   /**
    * Hides the home and loan tabs and shows the loan home page; the mine tab's visibility is not
    * touched.
    */
   public final void showLoanNotDistributed() {
      this.binding.llLoanHomePage.setVisibility(View.VISIBLE);
      this.binding.llHome.setVisibility(View.GONE);
      this.binding.llLoan.setVisibility(View.GONE);
      this.updateTabSelection(-1);
      this.switchFragment(-1);
   }

   /**
    * Reads the user info with the bearer token. loanSub "1" goes on to queryLoanDistribute, while
    * any other value, including missing data, leaves only the loan home page tab and clears
    * GoToOnResume.
    */
   public final void queryLoanSubStatus() {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         OkHttpUtils.post().url("https://api.lender.example/v2/user/selectUserInfo").addHeader("Authorization", "Bearer " + this.getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
               Logger.tag("queryUserInfoError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
               QueryUserInfoBean bean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
               if (bean.getStatus() == 1) {
                  UserInfoBean data = bean.getData();
                  String loanSub = null;
                  if (data != null) {
                     loanSub = data.getLoanSub();
                  }

                  if ("1".equals(loanSub)) {
                     MainActivity.this.queryLoanDistribute();
                  } else {
                     MainActivity.this.getMmkv().encode("GoToOnResume", false);
                     MainActivity.this.binding.llLoanHomePage.setVisibility(View.VISIBLE);
                     MainActivity.this.binding.llHome.setVisibility(View.GONE);
                     MainActivity.this.binding.llLoan.setVisibility(View.GONE);
                     MainActivity.this.updateTabSelection(-1);
                     MainActivity.this.switchFragment(-1);
                  }
               }

            }
         });
      }
   }

   /**
    * Sets the loan tab from the user's strikeIds: null or empty hides it, "1" hides it, "2" shows
    * it, and any other non-empty value leaves it as it is.
    */
   public final void queryStrikeStatus() {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         OkHttpUtils.post().url("https://api.lender.example/v2/user/selectUserInfo").addHeader("Authorization", "Bearer " + this.getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
               Logger.tag("queryUserInfoError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
               QueryUserInfoBean bean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
               if (bean.getStatus() == 1) {
                  UserInfoBean data = bean.getData();
                  CharSequence strikeIds;
                  if (data != null) {
                     strikeIds = data.getStrikeIds();
                  } else {
                     strikeIds = null;
                  }

                  // getData is read again below instead of reusing strikeIds, but each read takes
                  // it from the same parsed bean.
                  if (strikeIds != null && strikeIds.length() != 0) {
                     UserInfoBean currentData = bean.getData();
                     String currentIds = null;
                     if (currentData != null) {
                        currentIds = currentData.getStrikeIds();
                     }

                     if ("1".equals(currentIds)) {
                        MainActivity.this.binding.llLoan.setVisibility(View.GONE);
                     } else {
                        currentData = bean.getData();
                        currentIds = null;
                        if (currentData != null) {
                           currentIds = currentData.getStrikeIds();
                        }

                        if ("2".equals(currentIds)) {
                           MainActivity.this.binding.llLoan.setVisibility(View.VISIBLE);
                        }
                     }
                  } else {
                     MainActivity.this.binding.llLoan.setVisibility(View.GONE);
                  }
               }

            }
         });
      }
   }

   /**
    * Runs queryHomeProcess only after an earlier reply stored GoToOnResume as true; the default
    * false covers a missing key.
    */
   private final void checkGoToOnResume() {
      if (this.getMmkv().decodeBool("GoToOnResume", false)) {
         this.queryHomeProcess();
      }

   }

   /**
    * Leaves outState empty and skips the superclass call, so nothing, fragment state included, is
    * written for a recreated activity.
    */
   @Override
   @SuppressLint("MissingSuperCall")
   public void onSaveInstanceState(Bundle outState) {
   }

   /**
    * Index -1 and 0 draw under the status bar, and 1 and 2 fit inside it with a white status bar.
    * Tabs -1, 0 and 1 reuse their fragment unless their reload flag is set, while tab 2 gets a new
    * fragment on every call. Any other index only hides all fragments before the commit.
    */
   public final void switchFragment(int index) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      this.hideFragments(transaction);
      if (index == -1) {
         ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
         // A set flag is cleared first, so only this one visit rebuilds the fragment; the old
         // instance is removed so two copies never sit in the container.
         if (this.getMmkv().decodeBool("ReloadFragment1", false)) {
            this.getMmkv().encode("ReloadFragment1", false);
            if (this.loanHomeFragment != null) {
               transaction.remove(this.loanHomeFragment);
            }

            this.loanHomeFragment = new LoanHomeFragment();
            transaction.add(R.id.content, this.loanHomeFragment);
         } else if (this.loanHomeFragment == null) {
            this.loanHomeFragment = new LoanHomeFragment();
            transaction.add(R.id.content, this.loanHomeFragment);
         }

         // Needed when an existing fragment is reused, because hideFragments has just hidden it in
         // this transaction.
         transaction.show(this.loanHomeFragment);
      } else if (index != 0) {
         if (index != 1) {
            if (index == 2) {
               ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
               if (this.mineFragment == null) {
                  this.mineFragment = new PersonalCenterFragment();
                  transaction.add(R.id.content, this.mineFragment);
               } else {
                  // The old personal center fragment is removed so a new instance is built on each
                  // visit.
                  transaction.remove(this.mineFragment);
                  this.mineFragment = new PersonalCenterFragment();
                  transaction.add(R.id.content, this.mineFragment);
               }

               transaction.show(this.mineFragment);
            }
         } else {
            ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
            if (this.getMmkv().decodeBool("ReloadFragment3", false)) {
               this.getMmkv().encode("ReloadFragment3", false);
               if (this.loanFragment != null) {
                  transaction.remove(this.loanFragment);
               }

               this.loanFragment = new LoanListFragment();
               transaction.add(R.id.content, this.loanFragment);
               transaction.show(this.loanFragment);
            } else {
               if (this.loanFragment == null) {
                  this.loanFragment = new LoanListFragment();
                  transaction.add(R.id.content, this.loanFragment);
               }

               transaction.show(this.loanFragment);
            }
         }
      } else {
         ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();
         if (this.getMmkv().decodeBool("ReloadFragment2", false)) {
            this.getMmkv().encode("ReloadFragment2", false);
            if (this.homeFragment != null) {
               transaction.remove(this.homeFragment);
            }

            this.homeFragment = new HomeFragment();
            transaction.add(R.id.content, this.homeFragment);
         } else if (this.homeFragment == null) {
            this.homeFragment = new HomeFragment();
            transaction.add(R.id.content, this.homeFragment);
         }

         transaction.show(this.homeFragment);
      }

      // A single commit applies the hides, removals, adds and the show together.
      transaction.commit();
   }

   /**
    * Asks for the homePage module config to set the loan tab. isRejectQuantity 0 shows it;
    * otherwise isDistribute 0 hides it, and any other value leaves the choice to
    * queryStrikeStatus.
    */
   public final void queryHomeProcess() {
      if (!ToolUtils.INSTANCE.checkProxy(this)) {
         try {
            JSONObject params = new JSONObject();
            params.put("client", "android");
            params.put("source", "1");
            params.put("userId", this.getMmkv().decodeString("USER_ID", ""));
            params.put("channelId", this.getMmkv().decodeString("USER_CHANNEL", ""));
            params.put("moduleKey", "homePage");
            String json = params.toString();
            String data = CryptoUtils.encrypt(StringsKt.replace(json, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.lender.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(new StringCallback() {
               @Override
               public void onError(Call request, Exception e, int id) {
                  Logger.tag("whatProcessError").e(String.valueOf(e));
               }

               @Override
               public void onResponse(String response, int id) {
                  try {
                     Logger.log(Log.ERROR, response);
                     BaseBean bean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                     if (bean.getStatus() == 1) {
                        String decrypted = CryptoUtils.decrypt(bean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, decrypted);
                        HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(decrypted, HomePageRenderBean.class);
                        if (renderBean.isRejectQuantity() == 0) {
                           MainActivity.this.binding.llLoan.setVisibility(View.VISIBLE);
                        } else if (renderBean.isDistribute() == 0) {
                           MainActivity.this.binding.llLoan.setVisibility(View.GONE);
                        } else {
                           MainActivity.this.queryStrikeStatus();
                        }
                     }
                  } catch (Exception e) {
                     throw sneakyThrow(e);
                  }
               }
            });
         } catch (Exception e) {
            throw sneakyThrow(e);
         }
      }
   }

   /**
    * Clears the selection and gray text on all four tabs first, then selects one. An index outside
    * -1 to 2 returns with none selected.
    */
   public final void updateTabSelection(int index) {
      this.binding.llLoanHomePage.setSelected(false);
      this.binding.llHome.setSelected(false);
      this.binding.llLoan.setSelected(false);
      this.binding.llMine.setSelected(false);
      this.binding.tvLoanHomePage.setTextColor(this.getResources().getColor(R.color.gray90));
      this.binding.tvHome.setTextColor(this.getResources().getColor(R.color.gray90));
      this.binding.tvLoan.setTextColor(this.getResources().getColor(R.color.gray90));
      this.binding.tvMine.setTextColor(this.getResources().getColor(R.color.gray90));
      if (index != -1) {
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  return;
               }

               this.binding.llMine.setSelected(true);
               this.binding.tvMine.setTextColor(this.getResources().getColor(R.color.black2C));
            } else {
               this.binding.llLoan.setSelected(true);
               this.binding.tvLoan.setTextColor(this.getResources().getColor(R.color.black2C));
            }
         } else {
            this.binding.llHome.setSelected(true);
            this.binding.tvHome.setTextColor(this.getResources().getColor(R.color.black2C));
         }
      } else {
         this.binding.llLoanHomePage.setSelected(true);
         this.binding.tvLoanHomePage.setTextColor(this.getResources().getColor(R.color.black2C));
      }

   }

   /**
    * Leaves GoToOnResume as it is; callers that need the flag store it themselves.
    */
   public final void showHomeTab() {
      this.binding.llLoanHomePage.setVisibility(View.GONE);
      this.binding.llHome.setVisibility(View.VISIBLE);
      this.updateTabSelection(0);
      this.switchFragment(0);
   }

   /**
    * Back twice within 2 s exits the app. For example, with lastBackPressTime 0 a press at 10000
    * ms shows the toast and stores 10000, and a press at 11500 ms gives 1500 ≤ 2000, so exitApp
    * runs. Returning true consumes the key, so back never finishes the activity by itself.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // 4 is KeyEvent.KEYCODE_BACK
      if (keyCode != 4) {
         return super.onKeyDown(keyCode, event);
      } else {
         if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
            if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
               // The duration 0 is Toast.LENGTH_SHORT; the toast is skipped once the activity is
               // destroyed.
               Toast.makeText(this, "再按一次退出", 0).show();
            }

            this.lastBackPressTime = System.currentTimeMillis();
         } else {
            Context applicationContext = this.getApplicationContext();
            PrivacyManager.Companion.getInstance().exitApp(applicationContext);
         }

         return true;
      }
   }

   @Override
   public void onDestroy() {
      // Pairs with the registration in initData.
      this.unregisterReceiver(this.receiver);
      if (currentActivity == this) {
         currentActivity = null;
      }
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      MMKV mmkv = this.getMmkv();
      DateFormatter formatter = DateFormatter.INSTANCE;
      // The stored "yyyy-MM-dd HH:mm:ss" text is read back as a time: more than 30 minutes later the page restarts.
      long firstLoadTime = DateFormatter.parse(String.valueOf(mmkv.decodeString("FirstLoadFragmentTime", DateFormatter.format(System.currentTimeMillis()))));
      long now = System.currentTimeMillis();
      // For example, a load stored as 10:00:00 and a resume at 10:31:00 gives 31 minutes > 30, so
      // the screen restarts. A missing key defaults to now, which gives about zero.
      if (now - firstLoadTime > 30 * 60 * 1000L) {
         // The new instance's initData stores a fresh load time and sets all reload flags again,
         // and this instance is finished.
         this.startActivity(new Intent(this, MainActivity.class));
         // Zero animations make the swap to the new instance invisible.
         this.overridePendingTransition(0, 0);
         this.finish();
         return;
      }

      (new Handler()).postDelayed(() -> {
         this.checkGoToOnResume();
      }, 1200L);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are erased, so the original exception is thrown unchanged. The
      // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
      // sees that branch end.
      throw (T) thrown;
   }

   /**
    * Static access to currentActivity; getInstance returns null before initData runs or after the
    * current instance is destroyed.
    */
   public static final class Companion {
      public Companion() {
      }

      public final MainActivity getInstance() {
         return MainActivity.currentActivity;
      }

      public final void setInstance(MainActivity activity) {
         MainActivity.currentActivity = activity;
      }
   }

   /**
    * Inner class, so it can reach the activity; it reruns queryHomeProcess only when the
    * ButtonIsShow extra is 1, and a missing extra counts as 0.
    */
   public final class MyReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (intent != null && intent.getIntExtra("ButtonIsShow", 0) == 1) {
            MainActivity.this.queryHomeProcess();
         }

      }
   }
}
