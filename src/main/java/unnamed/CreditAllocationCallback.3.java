package unnamed;

import android.widget.TextView;

import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fills amountView with the credit line from the "creditExtFK" component of an encrypted credit
 * allocation reply.
 */
public final class CreditAllocationCallback extends ResultCallback {
  public final TextView amountView;

  public CreditAllocationCallback(TextView textView) {
    this.amountView = textView;
  }

  @Override
  public void onError(BuryPointRequest buryPointRequest, Exception exc, int i) {
    Logger.tag("creditAllocationError").e(String.valueOf(exc));
  }

  /**
   * Only status 1 is handled. Other statuses leave amountView unchanged.
   */
  @Override
  public void onResponse(String str, int i) {
    try {
      BaseBean baseBean = GsonHolder.getGson().fromJson(str, BaseBean.class);
      if (baseBean.getStatus() == 1) {
        // The data field is ciphertext. It is decrypted with the shared key before being parsed as
        // CreditAllocationBean.
        String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.createKey(CryptoUtils.KEY));
        Logger.log(3, decrypted);
        CreditAllocationBean creditAllocationBean = GsonHolder.getGson().fromJson(decrypted, CreditAllocationBean.class);
        if (creditAllocationBean.getComponents() != null) {
          ArrayList<CreditAllocationBean.RenderPageModel> components = creditAllocationBean.getComponents();
          Intrinsics.checkNotNull(components);
          if (components.size() > 0) {
            Collection components2 = creditAllocationBean.getComponents();
            Intrinsics.checkNotNull(components2);
            int size = components2.size();
            // The loop does not stop at a match. If several components carry "creditExtFK", the
            // last one with attributes sets the text.
            for (int i2 = 0; i2 < size; i2++) {
              ArrayList<CreditAllocationBean.RenderPageModel> components3 = creditAllocationBean.getComponents();
              Intrinsics.checkNotNull(components3);
              if (Intrinsics.areEqual(components3.get(i2).getComponentKey(), "creditExtFK")) {
                ArrayList<CreditAllocationBean.RenderPageModel> components4 = creditAllocationBean.getComponents();
                Intrinsics.checkNotNull(components4);
                if (components4.get(i2).getComponentAttributes() != null) {
                  ArrayList<CreditAllocationBean.RenderPageModel> components5 = creditAllocationBean.getComponents();
                  Intrinsics.checkNotNull(components5);
                  ArrayList<CreditAllocationBean.Attributes> componentAttributes = components5.get(i2).getComponentAttributes();
                  Intrinsics.checkNotNull(componentAttributes);
                  if (componentAttributes.size() > 0) {
                    ArrayList<CreditAllocationBean.RenderPageModel> components6 = creditAllocationBean.getComponents();
                    Intrinsics.checkNotNull(components6);
                    ArrayList<CreditAllocationBean.Attributes> componentAttributes2 = components6.get(i2).getComponentAttributes();
                    Intrinsics.checkNotNull(componentAttributes2);
                    // Only the first attribute entry is read. If that first element is null, the
                    // component is skipped.
                    if (componentAttributes2.get(0) != null) {
                      TextView textView = this.amountView;
                      ArrayList<CreditAllocationBean.RenderPageModel> components7 = creditAllocationBean.getComponents();
                      Intrinsics.checkNotNull(components7);
                      ArrayList<CreditAllocationBean.Attributes> componentAttributes3 = components7.get(i2).getComponentAttributes();
                      Intrinsics.checkNotNull(componentAttributes3);
                      CreditAllocationBean.Attributes attributes = componentAttributes3.get(0);
                      textView.setText("¥" + attributes.getCreditLine());
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch (Throwable thrown) {
      // Parse and decryption failures are rethrown unchanged to the caller of onResponse and are
      // not logged here.
      throw sneakyThrow(thrown);
    }
  }

  // Lets checked exceptions from the decryption pass through unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
