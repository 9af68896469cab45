/*
 * Concrete binding for activity_order_status that finds each view once and keeps the included
 * header binding in step. It has no variables or expressions of its own, so a bind pass only
 * rebinds the header. Two static tables direct mapBindings to fill a 20-slot array, which the
 * private constructor casts into the parent's fields. Dirty bits in a long, locked on this, record
 * pending work. invalidateAll sets 0x2, header changes set 0x1, and executeBindings clears both
 * before running the header.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvavan.newcode.R;

public class ActivityOrderStatusBindingImpl extends ActivityOrderStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes common_header with its binding at slot 1. 20 is the slot
        // count and must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Gives slots 2 to 19 by view id. With the root at 0 and the header at 1, every slot is
        // covered, so only the root's tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedDriverLocation, 2);
        sViewsWithIds.put(R.id.frameMap, 3);
        sViewsWithIds.put(R.id.tvOrderStatusMsg, 4);
        sViewsWithIds.put(R.id.tvOrderContactLess, 5);
        sViewsWithIds.put(R.id.imgPickupStatus, 6);
        sViewsWithIds.put(R.id.linearPickup, 7);
        sViewsWithIds.put(R.id.linearPickupAddress, 8);
        sViewsWithIds.put(R.id.tvOrderPickupName, 9);
        sViewsWithIds.put(R.id.tvOrderPickupAddress, 10);
        sViewsWithIds.put(R.id.imgPickupCall, 11);
        sViewsWithIds.put(R.id.imgDropStatus, 12);
        sViewsWithIds.put(R.id.linearDrop, 13);
        sViewsWithIds.put(R.id.linearDropAddress, 14);
        sViewsWithIds.put(R.id.tvOrderDropName, 15);
        sViewsWithIds.put(R.id.tvOrderDropAddress, 16);
        sViewsWithIds.put(R.id.imgDropCall, 17);
        sViewsWithIds.put(R.id.linearOrderStatus, 18);
        sViewsWithIds.put(R.id.btnOrderStatusButton, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Begins at -1, so hasPendingBindings is true from creation; the constructor's invalidateAll
     * then sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the header, at local field 0. Each cast
        // trusts the slot's type; for example, slot 19 must hold the AppCompatButton and slot 2
        // the NestedScrollView.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[19]
            , (FrameLayout) bindings[3]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[6]
            , (CommonHeaderBinding) bindings[1]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            );
        // Makes this binding the header's container, so the header's changes arrive in
        // onFieldChange.
        setContainedBinding(this.layoutOrderStatusHeader);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so ViewDataBinding.getBinding on the root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header tracks its own dirty bits, so it must be invalidated on its own for a full
        // rebind to reach its views.
        layoutOrderStatusHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderStatusHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since no variable drives this layout.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes with the same lifecycle as this binding.
        layoutOrderStatusHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderStatusHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderStatusHeader(CommonHeaderBinding LayoutOrderStatusHeader, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, asking for a rebind; any other field
            // id is ignored with false.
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
            // Cleared before the header runs, so a change that arrives meanwhile sets a bit again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutOrderStatusHeader);
    }

    /* flag mapping
        flag 0 (0x1L): LayoutOrderStatusHeader
        flag 1 (0x2L): force rebind of everything
    flag mapping end*/
}
