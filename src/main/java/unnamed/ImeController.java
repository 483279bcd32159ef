/*
 * Shows and hides the soft keyboard through one strategy object chosen once at construction: on
 * API 30 and later through the window insets controller, below that through InputMethodManager.
 * The insets class extends the view-based one, so it can still run the InputMethodManager path as
 * a fallback or in addition. The outer hide and show only delegate to the chosen object.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController {
   /**
    * Fixed at construction; every call goes through it.
    */
   public final ImeController.ImeControllerBase controller;

   /**
    * SDK_INT is read at runtime, so the same code picks WindowInsetsImeController on API 30 and
    * above and ViewImeController below it.
    */
   public ImeController(@yt2 View view) {
      if (Build.VERSION.SDK_INT >= 30) {
         this.controller = new ImeController.WindowInsetsImeController(view);
      } else {
         this.controller = new ImeController.ViewImeController(view);
      }

   }

   @Deprecated
   @wx3(30)
   public ImeController(@yt2 WindowInsetsController windowInsetsController) {
      this.controller = new ImeController.WindowInsetsImeController(windowInsetsController);
   }

   public void hide() {
      this.controller.hide();
   }

   public void show() {
      this.controller.show();
   }

   /**
    * Both methods do nothing. The two real strategies override them.
    */
   public static class ImeControllerBase {
      public void hide() {
      }

      public void show() {
      }
   }

   @wx3(20)
   public static class ViewImeController extends ImeController.ImeControllerBase {
      @ew2
      public final View view;

      public ViewImeController(@ew2 View view) {
         this.view = view;
      }

      @Override
      public void hide() {
         // With a null view, hide does nothing rather than failing.
         if (this.view != null) {
            InputMethodManager imm = (InputMethodManager)this.view.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
         }

      }

      @Override
      public void show() {
         if (this.view != null) {
            View requestFocusView = null;
            // An editable view, or one in edit mode, takes focus itself. Otherwise the currently
            // focused view in the same hierarchy is used, and failing that the content root.
            if (this.view.isInEditMode() || this.view.onCheckIsTextEditor()) {
               requestFocusView = this.view;
               requestFocusView.requestFocus();
            } else {
               requestFocusView = this.view.getRootView().findFocus();
            }

            if (requestFocusView == null) {
               requestFocusView = this.view.getRootView().findViewById(android.R.id.content);
            }

            // Nothing happens unless the chosen view's window has focus. The showSoftInput request
            // is posted to the view's message queue rather than made inline.
            if (requestFocusView != null && requestFocusView.hasWindowFocus()) {
               View imeView = requestFocusView;
               requestFocusView.post(() -> {
                  InputMethodManager imm = (InputMethodManager)imeView.getContext().getSystemService("input_method");
                  imm.showSoftInput(imeView, 0);
               });
            }
         }

      }
   }

   @wx3(30)
   public static class WindowInsetsImeController extends ImeController.ViewImeController {
      @ew2
      public WindowInsetsController windowInsetsController;
      /**
       * Kept alongside the superclass field so the insets path can reach the window and its
       * InputMethodManager. It is null when the object is built from a controller.
       */
      @ew2
      public View view2;

      public WindowInsetsImeController(@ew2 WindowInsetsController windowInsetsController) {
         super((View)null);
         this.windowInsetsController = windowInsetsController;
      }

      public WindowInsetsImeController(@yt2 View view) {
         super(view);
         this.view2 = view;
      }

      @Override
      public void hide() {
         // An explicitly supplied controller wins. Otherwise one is taken from view2, which
         // returns null while the view is not attached to a window.
         WindowInsetsController controller = this.windowInsetsController;
         if (controller == null && this.view2 != null) {
            controller = this.view2.getWindowInsetsController();
         }

         if (controller != null) {
            // The listener is added and removed within this call, and flag is read in between. The
            // hideSoftInputFromWindow fallback runs whenever flag is still false at that point.
            AtomicBoolean flag = new AtomicBoolean(false);
            WindowInsetsController.OnControllableInsetsChangedListener listener = (insetsController, typeMask) -> {
               flag.set((typeMask & WindowInsets.Type.ime()) != 0);
            };
            controller.addOnControllableInsetsChangedListener(listener);
            // Hide through the InputMethodManager when the IME is not controllable through insets.
            if (!flag.get() && this.view2 != null) {
               InputMethodManager imm = (InputMethodManager)this.view2.getContext().getSystemService("input_method");
               imm.hideSoftInputFromWindow(this.view2.getWindowToken(), 0);
            }

            controller.removeOnControllableInsetsChangedListener(listener);
            // The insets hide is always issued after the listener is removed, whether or not the
            // fallback ran.
            controller.hide(WindowInsets.Type.ime());
         } else {
            // With no controller at all, this falls back to ViewImeController's InputMethodManager
            // path.
            super.hide();
         }

      }

      @Override
      public void show() {
         // Below API 33, the InputMethodManager is fetched and isActive is called, with its result
         // unused, before showing.
         if (this.view2 != null && Build.VERSION.SDK_INT < 33) {
            InputMethodManager imm = (InputMethodManager)this.view2.getContext().getSystemService("input_method");
            imm.isActive();
         }

         WindowInsetsController controller = this.windowInsetsController;
         if (controller == null && this.view2 != null) {
            controller = this.view2.getWindowInsetsController();
         }

         if (controller != null) {
            controller.show(WindowInsets.Type.ime());
         }

         // The view-based show always runs as well, so on API 30 and above both the insets request
         // and the posted showSoftInput are made when the view's window has focus.
         super.show();
      }
   }
}
