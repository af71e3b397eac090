/*
 * Holds typed references to the child views of a ConstraintLayout-rooted layout with a phone
 * field, a checkbox, three guidelines and several text views. The static bind method finds each of
 * ten required children by resource ID in a fixed order and builds the instance; getRoot later
 * returns the root. The first lookup that yields null stops bind, which throws a
 * NullPointerException naming that ID, so an instance built through bind never holds a null field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

public final class PhoneInputBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FloatingActionButton btnContinue;

   public final AppCompatCheckBox cbTerm;

   public final AppCompatEditText editPhone;

   /**
    * Guidelines are looked up and kept like any other child, so a layout that drops one fails
    * bind.
    */
   public final Guideline guideline2;

   public final Guideline guideline3;

   public final Guideline guideline4;

   public final TextView tvCountry;

   public final TextView tvFlag;

   public final TextView tvLanguage;

   public final TextView tvTerm;

   /**
    * Stores arguments unchecked; tvCountry, tvFlag, tvLanguage and tvTerm share a type, so their
    * order must match the call in bind.
    */
   public PhoneInputBinding(ConstraintLayout rootView, FloatingActionButton btnContinue,
         AppCompatCheckBox cbTerm, AppCompatEditText editPhone,
         Guideline guideline2, Guideline guideline3, Guideline guideline4,
         TextView tvCountry, TextView tvFlag, TextView tvLanguage,
         TextView tvTerm) {
      this.rootView = rootView;
      this.btnContinue = btnContinue;
      this.cbTerm = cbTerm;
      this.editPhone = editPhone;
      this.guideline2 = guideline2;
      this.guideline3 = guideline3;
      this.guideline4 = guideline4;
      this.tvCountry = tvCountry;
      this.tvFlag = tvFlag;
      this.tvLanguage = tvLanguage;
      this.tvTerm = tvTerm;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static PhoneInputBinding bind(View rootView) {
      int id;
      // id is kept outside the block so that, after a break, it names the lookup that failed.
      missingId: {
         id = R.id.btnContinue;
         FloatingActionButton btnContinue = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
         if (btnContinue == null) {
            break missingId;
         }

         id = R.id.cbTerm;
         AppCompatCheckBox cbTerm = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
         if (cbTerm == null) {
            break missingId;
         }

         id = R.id.editPhone;
         AppCompatEditText editPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
         if (editPhone == null) {
            break missingId;
         }

         id = R.id.guideline2;
         Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (guideline2 == null) {
            break missingId;
         }

         id = R.id.guideline3;
         Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (guideline3 == null) {
            break missingId;
         }

         id = R.id.guideline4;
         Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (guideline4 == null) {
            break missingId;
         }

         id = R.id.tvCountry;
         TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvCountry == null) {
            break missingId;
         }

         id = R.id.tvFlag;
         TextView tvFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvFlag == null) {
            break missingId;
         }

         // The only snake_case ID here; the layout must use tv_language, not the field name.
         id = R.id.tv_language;
         TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvLanguage == null) {
            break missingId;
         }

         id = R.id.tvTerm;
         TextView tvTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTerm == null) {
            break missingId;
         }

         // The root cast happens only after every child is found; a root of another class throws
         // ClassCastException.
         return new PhoneInputBinding((ConstraintLayout) rootView, btnContinue, cbTerm, editPhone,
             guideline2, guideline3, guideline4, tvCountry, tvFlag, tvLanguage, tvTerm);
      }
      // Example: if editPhone is absent, the two earlier lookups pass, id equals R.id.editPhone,
      // and its resource name is added to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
