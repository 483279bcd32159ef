/*
 * Turns the reply to the picture-path GET request into the shared API base URL. A status-1 reply's
 * data string is passed to ApiConfig.setBaseUrl, while a request error, a null parse result or any
 * other status sets the fixed default address instead.
 */
package com.tallelia.loan;

import android.util.Log;
import com.tallelia.loan.bean.BaseBean;

import unnamed.ApiConfig;
import unnamed.GsonHolder;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public final class ImagePrefixCallback extends StringCallback {
   @Override
   public void onError(Call request, Exception e, int id) {
      Logger.tag("getImageAddressPrefixError").e(String.valueOf(e));
      ApiConfig.setBaseUrl("https://api.lender.example/v2");
   }

   @Override
   public void onResponse(String response, int id) {
      Logger.log(Log.ERROR, response);
      BaseBean bean = GsonHolder.fromJsonOrNull(response, BaseBean.class);
      if (bean != null && bean.getStatus() == 1) {
         ApiConfig.setBaseUrl(bean.getData());
         return;
      }

      ApiConfig.setBaseUrl("https://api.lender.example/v2");
   }
}
