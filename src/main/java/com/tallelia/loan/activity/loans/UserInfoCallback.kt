package com.tallelia.loan.activity.loans

import unnamed.Call
import unnamed.Logger
import unnamed.ResponseCallback

 class UserInfoCallback: ResponseCallback()  {
     /**
      * Errors and responses are only logged, and nothing else reacts.
      */
     override fun onError(call: Call?, e: Exception?, id: Int) {
         Logger.tag("updateUserInfoError").e(e.toString())
     }

     override fun onResponse(response: String?, id: Int) {
         Logger.log(3,response)
     }
}
