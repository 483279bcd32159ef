/*
 * Handles the reply of a credit-allocation request. It parses a status wrapper, decrypts its data
 * with the configured key and parses the result into components. It then writes the credit line of
 * the matching component into the given TextView. Request errors are only logged.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class CreditAllocationCallback extends StringCallback {
    public final TextView creditView;

    public CreditAllocationCallback(TextView textView) {
        this.creditView = textView;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Logger.tag("creditAllocationError").e(String.valueOf(exc));
    }

    @Override
    public void onResponse(String response, int i) {
        try {
            BaseBean baseBean = (BaseBean) GsonHolder.getGson().fromJson(response, BaseBean.class);
            // Only status 1 is processed; any other status leaves the view unchanged.
            if (baseBean.getStatus() == 1) {
                String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                Logger.log(Log.DEBUG, decrypted);
                CreditAllocationBean creditAllocationBean = (CreditAllocationBean) GsonHolder.getGson().fromJson(decrypted, CreditAllocationBean.class);
                if (creditAllocationBean.getComponents() != null && creditAllocationBean.getComponents().size() > 0) {
                    int size = creditAllocationBean.getComponents().size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // A component matches when its key is "creditExtFK" and its first
                        // attribute exists. Only that first attribute is read, and if several
                        // components match, the last one's text stays shown.
                        if (Intrinsics.areEqual(creditAllocationBean.getComponents().get(i2).getComponentKey(), "creditExtFK") && creditAllocationBean.getComponents().get(i2).getComponentAttributes() != null && creditAllocationBean.getComponents().get(i2).getComponentAttributes().size() > 0 && creditAllocationBean.getComponents().get(i2).getComponentAttributes().get(0) != null) {
                            // The credit line is shown with a yuan prefix, so a credit line of
                            // 50000 is displayed as "¥50000".
                            this.creditView.setText("¥" + creditAllocationBean.getComponents().get(i2).getComponentAttributes().get(0).getCreditLine());
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including decryption or JSON errors, leaves onResponse as an unchecked
            // throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions of the decryption without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged. The declared
        // return type lets callers write "throw sneakyThrow(th)".
        throw (T) th;
    }
}
