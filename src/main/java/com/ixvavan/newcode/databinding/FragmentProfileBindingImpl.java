/*
 * Binds the profile screen's layout to typed view fields and keeps its included common header
 * binding in step with it. Static tables tell mapBindings where each view lands in a 19-slot
 * array: slot 2 is the included header, slots 3 to 18 are views found by id, and slots 0 and 1 are
 * containers without ids. Invalidation, pending checks, the lifecycle owner and rebinds are all
 * passed on to the header, and the dirty flags are guarded by synchronized(this).
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 19 matches the slot count given to mapBindings; the view in slot 0 contains one
        // include of common_header, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {2},
            new int[] {com.ixvavan.newcode.R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot; linearProfileBalance, for example, lands in slot 8, which
        // the constructor passes as the third view argument.
        sViewsWithIds.put(R.id.imageProfileDriverDP, 3);
        sViewsWithIds.put(R.id.tvProfileDriverName, 4);
        sViewsWithIds.put(R.id.tvProfileDriverMobileNo, 5);
        sViewsWithIds.put(R.id.txtEditProfile, 6);
        sViewsWithIds.put(R.id.linearProfileHistory, 7);
        sViewsWithIds.put(R.id.linearProfileBalance, 8);
        sViewsWithIds.put(R.id.linearProfileEarning, 9);
        sViewsWithIds.put(R.id.linearProfileChangePass, 10);
        sViewsWithIds.put(R.id.linearProfileFAQ, 11);
        sViewsWithIds.put(R.id.linearProfileThemeOptions, 12);
        sViewsWithIds.put(R.id.linearProfilePages, 13);
        sViewsWithIds.put(R.id.linearProfileChat, 14);
        sViewsWithIds.put(R.id.linearProfileNotification, 15);
        sViewsWithIds.put(R.id.linearProfileSelectLanguage, 16);
        sViewsWithIds.put(R.id.linearProfileSignout, 17);
        sViewsWithIds.put(R.id.tvVersion, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the header; the arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.ixvavan.newcode.databinding.CommonHeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Must follow super, which stores layoutProfileHeader; header changes then arrive at
        // onFieldChange as local field 0.
        setContainedBinding(this.layoutProfileHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 are found by layout tag rather than id, so their tags are cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll also invalidates layoutProfileHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, then invalidates the header so that both rebind.
                mDirtyFlags = 0x2L;
        }
        layoutProfileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProfileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        layoutProfileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProfileHeader((com.ixvavan.newcode.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProfileHeader(com.ixvavan.newcode.databinding.CommonHeaderBinding LayoutProfileHeader, int fieldId) {
        // Field id 0 sets flag 0, so flags of 0x2 become 0x3; returning true lets the base
        // schedule a rebind, and any other id is ignored.
        switch (fieldId) {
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
            // Flags are cleared before the header rebinds, so changes arriving meanwhile set fresh
            // flags; rebinding the header is this layout's only binding work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutProfileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutProfileHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
