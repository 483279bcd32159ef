package unnamed;

import android.widget.TextView;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Fetches the credit allocation, decrypts its data and writes the credit line of the matching
 * component into textView.
 */
public final class CreditAllocationCallback extends ResultCallback {
    public final TextView textView;

    public CreditAllocationCallback(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onError(BuryPointRequest request, Exception e, int id) {
        Logger.tag("creditAllocationError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
            if (baseBean.getStatus() == 1) {
                // The payload is only read when status is 1; otherwise nothing is shown and
                // textView keeps its text.
                String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.keySource));
                Logger.log(3, decrypted);
                CreditAllocationBean bean = GsonHolder.getGson().fromJson(decrypted, CreditAllocationBean.class);
                if (bean.getComponents() != null) {
                    ArrayList<CreditAllocationBean.RenderPageModel> componentsOne = bean.getComponents();
                    if (componentsOne.size() > 0) {
                        Collection<CreditAllocationBean.RenderPageModel> componentsTwo = bean.getComponents();
                        int size = componentsTwo.size();
                        // Every component keyed "creditExtFK" is visited, so with several matches
                        // the last one with a usable first attribute sets the text.
                        for (int index = 0; index < size; index++) {
                            ArrayList<CreditAllocationBean.RenderPageModel> componentsThree = bean.getComponents();
                            if (Objects.equals(componentsThree.get(index).getComponentKey(), "creditExtFK")) {
                                ArrayList<CreditAllocationBean.RenderPageModel> componentsFour = bean.getComponents();
                                if (componentsFour.get(index).getComponentAttributes() != null) {
                                    ArrayList<CreditAllocationBean.RenderPageModel> componentsFive = bean.getComponents();
                                    ArrayList<CreditAllocationBean.Attributes> componentAttributes = componentsFive.get(index)
                                            .getComponentAttributes();
                                    // An empty or null attribute list, or a null first attribute,
                                    // leaves textView unchanged.
                                    if (componentAttributes.size() > 0) {
                                        ArrayList<CreditAllocationBean.RenderPageModel> componentsSix = bean.getComponents();
                                        ArrayList<CreditAllocationBean.Attributes> componentAttributes2 = componentsSix.get(index)
                                                .getComponentAttributes();
                                        if (componentAttributes2.get(0) != null) {
                                            TextView view = this.textView;
                                            ArrayList<CreditAllocationBean.RenderPageModel> componentsSeven = bean.getComponents();
                                            ArrayList<CreditAllocationBean.Attributes> componentAttributes3 = componentsSeven.get(index)
                                                    .getComponentAttributes();
                                            // Only the first attribute's credit line is shown,
                                            // prefixed with ¥: a line of 50000 becomes ¥50000.
                                            view.setText("¥" + componentAttributes3.get(0).getCreditLine());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, parsing or decryption included, is rethrown unchecked to the caller
            // instead of being logged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
