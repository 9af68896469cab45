/*
 * Concrete binding for activity_sign_up. Its constructor has mapBindings fill a 29-slot array,
 * with slot 0 the root LinearLayout, slot 1 the common_header binding and slots 2 to 28 the views
 * listed in sViewsWithIds, then casts each slot into the parent's constructor, links the header,
 * tags the root and calls invalidateAll. No variables or expressions are bound, so later rebinds
 * only clear mDirtyFlags and run the header's pending bindings; the flag word is always touched
 * under synchronized(this).
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is one more than the highest slot, 28 for btnSignUp; adding a view with an id means a
        // new slot, a higher count here and in mapBindings, and a matching cast and parent
        // parameter.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.ixvavan.newcode.R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 2 to 28 in this listing's order, not the alphabetical order of the
        // parent's fields, hence the scattered indices in the constructor.
        sViewsWithIds.put(R.id.linearProfile, 2);
        sViewsWithIds.put(R.id.imageProfile, 3);
        sViewsWithIds.put(R.id.editFirstName, 4);
        sViewsWithIds.put(R.id.editLastName, 5);
        sViewsWithIds.put(R.id.layoutNumber, 6);
        sViewsWithIds.put(R.id.tvCountryCode, 7);
        // Trace: editPhoneNumber gets slot 8 and is read back as bindings[8], the ninth view
        // argument of the super call.
        sViewsWithIds.put(R.id.editPhoneNumber, 8);
        sViewsWithIds.put(R.id.tvVerifyMobile, 9);
        sViewsWithIds.put(R.id.editEmail, 10);
        sViewsWithIds.put(R.id.editPassword, 11);
        sViewsWithIds.put(R.id.editConfirmPassword, 12);
        sViewsWithIds.put(R.id.editAddress, 13);
        sViewsWithIds.put(R.id.tvVehicleType, 14);
        sViewsWithIds.put(R.id.linearVehicleData, 15);
        sViewsWithIds.put(R.id.editVehicleNumber, 16);
        sViewsWithIds.put(R.id.editLicenceNumber, 17);
        sViewsWithIds.put(R.id.linearUploadLicence, 18);
        sViewsWithIds.put(R.id.imgUploadLicenceDone, 19);
        sViewsWithIds.put(R.id.relativeLicence, 20);
        sViewsWithIds.put(R.id.imgLicence, 21);
        sViewsWithIds.put(R.id.imgLicenceCancel, 22);
        sViewsWithIds.put(R.id.linearUploadDocument, 23);
        sViewsWithIds.put(R.id.imgUploadDocumentDone, 24);
        sViewsWithIds.put(R.id.tvTapForAdd, 25);
        sViewsWithIds.put(R.id.recyclerDocuments, 26);
        sViewsWithIds.put(R.id.tvSignUpTC, 27);
        sViewsWithIds.put(R.id.btnSignUp, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the Object[29] that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, then the slots in field order; each cast throws
        // ClassCastException at construction if the view in that slot has another type, so slot 27
        // must be an AppCompatCheckBox and slot 3 a CircleImageView.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixvavan.newcode.databinding.CommonHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Links the header to this binding as its container before invalidateAll reaches into it.
        setContainedBinding(this.layoutSignUpHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned and after the mDirtyFlags initializer, replacing its
        // all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutSignUpHeader.invalidateAll();
        // Scheduling the rebind after both invalidations lets one pass handle this binding and the
        // header.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts too, so this returns true while it has any, even with
        // own flags at 0.
        if (layoutSignUpHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id, known or not, is answered true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        layoutSignUpHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed local field; its object is cast to
                // CommonHeaderBinding.
                return onChangeLayoutSignUpHeader((com.ixvavan.newcode.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSignUpHeader(com.ixvavan.newcode.databinding.CommonHeaderBinding LayoutSignUpHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1, flag 0 in the mapping below, so 0x2 becomes 0x3; returning
                        // true reports the change as relevant.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared up front so a header change flagged during executeBindingsOn leaves a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSignUpHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutSignUpHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
