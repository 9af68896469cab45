/*
 * Links the activity_my_balance view tree and its included common_header to
 * ActivityMyBalanceBinding. Using the static tables, mapBindings fills a five-slot array, and the
 * private constructor casts those slots into the base fields in constructor order. The header
 * binding is the single observed local field: header changes set bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits and runs only the header's pending
 * bindings, because no expression here touches the balance views.
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class ActivityMyBalanceBindingImpl extends ActivityMyBalanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 is the header binding, 2 is tvMyCashBal, 3 is
        // recyclerMyCashBal and 4 is linearNoResultFound.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include under the slot-0 view is held in slot 1 and built from common_header.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.ixvavan.newcode.R.layout.common_header});
        // For example, linearNoResultFound maps to slot 4, yet it is the second constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMyCashBal, 2);
        sViewsWithIds.put(R.id.recyclerMyCashBal, 3);
        sViewsWithIds.put(R.id.linearNoResultFound, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is 1, 4, 3, 2 to match the base constructor rather than slot numbers. The 1
        // records the header as the one local field.
        super(bindingComponent, root, 1
            , (com.ixvavan.newcode.databinding.CommonHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Makes this binding the header's container, so the header's rebind requests are handled
        // here.
        setContainedBinding(this.layoutMyBalanceHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping. setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, because it needs layoutMyBalanceHeader set and must replace the initial
        // all-ones flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit 0x2 remains set; a pending header bit is dropped
                // because the full rebind includes it.
                mDirtyFlags = 0x2L;
        }
        layoutMyBalanceHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work makes this binding report pending as well.
        if (layoutMyBalanceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables; any id and value are accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as this binding.
        layoutMyBalanceHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; other ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMyBalanceHeader((com.ixvavan.newcode.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMyBalanceHeader(com.ixvavan.newcode.databinding.CommonHeaderBinding LayoutMyBalanceHeader, int fieldId) {
        switch (fieldId) {
            // Header field id 0 sets bit 0x1 and returns true to request a rebind; other field ids
            // leave the flags alone.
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
            // Flags are zeroed before the header's pass, so a change during that pass raises a new
            // bit and another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutMyBalanceHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutMyBalanceHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
