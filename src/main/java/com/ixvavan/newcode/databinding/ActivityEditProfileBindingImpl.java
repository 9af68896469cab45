/*
 * Connects the activity_edit_profile view tree to the fields of ActivityEditProfileBinding and
 * keeps the included common_header binding in step with it. Two static tables say which slot of an
 * eleven-element array each view fills. The public constructor has the library walk the root view
 * into that array, and the private constructor casts the slots into the base fields. Rebinding
 * runs on mDirtyFlags: invalidateAll and header changes set bits, requestRebind schedules a pass,
 * and executeBindings clears the bits and then only forwards to the header, because this layout
 * binds no expressions of its own.
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 is the included header binding, and 2 to 10
        // are the views with ids listed below. This size must equal the count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits directly under the view in slot 0, is stored in slot 1 and is inflated
        // from the common_header layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.ixvavan.newcode.R.layout.common_header});
        // Maps each view id to its slot. For example, editEmail lands in slot 8, which the private
        // constructor casts to AppCompatEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageEditProfile, 2);
        sViewsWithIds.put(R.id.editFirstName, 3);
        sViewsWithIds.put(R.id.editLastName, 4);
        sViewsWithIds.put(R.id.linearEditPhoneNumber, 5);
        sViewsWithIds.put(R.id.tvEditCountryCode, 6);
        sViewsWithIds.put(R.id.tvEditPhoneNumber, 7);
        sViewsWithIds.put(R.id.editEmail, 8);
        sViewsWithIds.put(R.id.tvUpdateProfile, 9);
        sViewsWithIds.put(R.id.tvDeleteAccount, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-element array before the private constructor runs, so every
        // cast there reads an already-located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the header binding, with local id 0. The
        // casts follow the base constructor's parameter order rather than slot order, so slot 8
        // (editEmail) comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.ixvavan.newcode.databinding.CommonHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Makes this binding the header's container, so a rebind request from the header is handed
        // up to this binding instead of running on its own.
        setContainedBinding(this.layoutEditProfileHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root view. setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, because it touches the header field and replaces the all-ones starting
        // value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the bit for a full invalidate. Assigning instead of OR-ing drops
                // any header bit already set, which the full rebind covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so the forwarded executeBindingsOn call finds work
        // pending in it.
        layoutEditProfileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the header's, so a header change counts as pending
            // here even while mDirtyFlags is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEditProfileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. Every id and value is accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle owner as this binding.
        layoutEditProfileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditProfileHeader((com.ixvavan.newcode.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEditProfileHeader(com.ixvavan.newcode.databinding.CommonHeaderBinding LayoutEditProfileHeader, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets flag 0 (0x1) and returns true to ask for a rebind.
            // Other field ids fall through to false.
            case 0: {
                synchronized(this) {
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
            // Cleared before the header pass, so a change that arrives during the pass sets a
            // fresh bit and leads to another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEditProfileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutEditProfileHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
