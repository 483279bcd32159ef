/*
 * HTTP string callback that fills a TextView with a credit line taken from an encrypted response.
 * onResponse parses the outer BaseBean and stops quietly unless its status is 1. It then decrypts
 * the data field with the CryptoUtils key, parses that text as a CreditAllocationBean and scans
 * its components for the one keyed "creditExtFK". onError only logs, so the view keeps its old
 * text on failure. Any exception during parsing or decryption is rethrown unchecked through
 * sneakyThrow rather than handled here.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;

import java.util.ArrayList;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class CreditLineCallback extends StringCallback {
    public final TextView creditView;

    public CreditLineCallback(TextView creditView) {
        this.creditView = creditView;
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Logger.tag("creditAllocationError").e(String.valueOf(exc));
    }

    @Override
    public void onResponse(String s, int i) {
        try {
            BaseBean baseData = GsonHolder.getGson().fromJson(s, BaseBean.class);
            // Any status other than 1 leaves the view untouched and raises nothing.
            if (baseData.getStatus() != 1) {
                return;
            }

            String decryptData = baseData.getData();
            // The decrypted plaintext is itself JSON and is parsed again below; it is also written
            // to the debug log.
            String dataKey = CryptoUtils.decrypt(decryptData, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
            Logger.log(Log.DEBUG, dataKey);

            CreditAllocationBean creditBean = GsonHolder.getGson().fromJson(dataKey, CreditAllocationBean.class);
            if (creditBean.getComponents() != null) {
                ArrayList<CreditAllocationBean.RenderPageModel> dataComponents = creditBean.getComponents();
                Intrinsics.checkNotNull(dataComponents);
                if (dataComponents.size() > 0) {
                    ArrayList<CreditAllocationBean.RenderPageModel> components = creditBean.getComponents();
                    Intrinsics.checkNotNull(components);
                    int count = components.size();
                    // Every component is checked, so if several carry the "creditExtFK" key, the
                    // last one with a non-empty attribute list sets the text.
                    for (int componentIndex = 0; componentIndex < count; componentIndex++) {
                        ArrayList<CreditAllocationBean.RenderPageModel> renderComponents = creditBean.getComponents();
                        Intrinsics.checkNotNull(renderComponents);
                        String componentKey = renderComponents.get(componentIndex).getComponentKey();
                        boolean isCreditExt = Intrinsics.areEqual(componentKey, "creditExtFK");
                        if (isCreditExt) {
                            ArrayList<CreditAllocationBean.RenderPageModel> renderComponentData = creditBean.getComponents();
                            Intrinsics.checkNotNull(renderComponentData);
                            if (renderComponentData.get(componentIndex).getComponentAttributes() != null) {
                                ArrayList<CreditAllocationBean.RenderPageModel> creditAttrs = creditBean.getComponents();
                                Intrinsics.checkNotNull(creditAttrs);
                                ArrayList<CreditAllocationBean.Attributes> componentAttrs = creditAttrs.get(componentIndex).getComponentAttributes();
                                Intrinsics.checkNotNull(componentAttrs);
                                if (componentAttrs.size() > 0) {
                                    ArrayList<CreditAllocationBean.RenderPageModel> creditDetails = creditBean.getComponents();
                                    Intrinsics.checkNotNull(creditDetails);
                                    ArrayList<CreditAllocationBean.Attributes> attrs = creditDetails.get(componentIndex).getComponentAttributes();
                                    Intrinsics.checkNotNull(attrs);
                                    // Only the first attribute is read; its credit line is shown
                                    // after a "¥" prefix, so a value of 5000 shows as "¥5000".
                                    Object obj = attrs.get(0);
                                    if (obj != null) {
                                        this.creditView.setText("¥" + ((CreditAllocationBean.Attributes) obj).getCreditLine());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this outer throw is never reached; it only lets the
            // compiler treat the branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the decrypt helper without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, leaves here
        // unchanged.
        throw (T) thrown;
    }
}
