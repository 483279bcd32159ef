/*
 * Binds the dialog_choose layout, exposing its dialog_album, dialog_cancel and dialog_pic
 * TextViews under those names alongside the LinearLayout root. inflate builds the tree and bind
 * resolves the three children in order, throwing on the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallelia.loan.R;

public final class DialogChooseBinding implements z35 {
   @yt2
   public final LinearLayout rootView;
   @yt2
   public final TextView dialogAlbum;
   @yt2
   public final TextView dialogCancel;
   @yt2
   public final TextView dialogPic;

   public DialogChooseBinding(@yt2 LinearLayout rootView, @yt2 TextView dialogAlbum, @yt2 TextView dialogCancel, @yt2 TextView dialogPic) {
      this.rootView = rootView;
      this.dialogAlbum = dialogAlbum;
      this.dialogCancel = dialogCancel;
      this.dialogPic = dialogPic;
   }

   @Override
   @yt2
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @yt2
   public static DialogChooseBinding inflate(@yt2 LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @yt2
   public static DialogChooseBinding inflate(@yt2 LayoutInflater inflater, @ew2 ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_choose, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @yt2
   public static DialogChooseBinding bind(@yt2 View rootView) {
      int id = R.id.dialog_album;
      TextView dialogAlbum = (TextView)a45.a(rootView, id);
      if (dialogAlbum != null) {
         id = R.id.dialog_cancel;
         TextView dialogCancel = (TextView)a45.a(rootView, id);
         if (dialogCancel != null) {
            id = R.id.dialog_pic;
            TextView dialogPic = (TextView)a45.a(rootView, id);
            if (dialogPic != null) {
               // The root is cast to LinearLayout, so any other root type throws
               // ClassCastException.
               return new DialogChooseBinding((LinearLayout)rootView, dialogAlbum, dialogCancel, dialogPic);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
