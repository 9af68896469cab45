/*
 * Concrete binding for activity_order_details that finds every view once and keeps the included
 * header binding in step. It has no variables or expressions of its own, so each bind pass only
 * rebinds the header. Two static tables tell mapBindings where to put each view in a 28-slot
 * array, which the private constructor casts into the parent's fields. Dirty bits in a long,
 * guarded by locking on this, record pending work: 0x2 forces a full rebind and 0x1 follows header
 * changes.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    /**
     * Slot 0, the root, includes common_header, whose binding goes to slot 4. 28 is the slot count
     * and must equal the size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {4},
            new int[] {R.layout.common_header});
        // Maps view ids to slots 3 and 5 to 27. Slot 0 is the root and slot 4 the include. Slots 1
        // and 2 are the two LinearLayouts found by their tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDivder, 3);
        sViewsWithIds.put(R.id.imgStore, 5);
        sViewsWithIds.put(R.id.txtStoreName, 6);
        sViewsWithIds.put(R.id.txtStoreCuisines, 7);
        sViewsWithIds.put(R.id.recyclerOrderItems, 8);
        sViewsWithIds.put(R.id.imageTaxDetails, 9);
        sViewsWithIds.put(R.id.txtSubTotal, 10);
        sViewsWithIds.put(R.id.layoutPackagingCharges, 11);
        sViewsWithIds.put(R.id.txtPackagingCharges, 12);
        sViewsWithIds.put(R.id.txtOrderTaxTitle, 13);
        sViewsWithIds.put(R.id.txtServiceFee, 14);
        sViewsWithIds.put(R.id.txtDeliveryCharge, 15);
        sViewsWithIds.put(R.id.linearDiscount, 16);
        sViewsWithIds.put(R.id.txtDiscountAmount, 17);
        sViewsWithIds.put(R.id.llOrderWallet, 18);
        sViewsWithIds.put(R.id.txtOrderWallet, 19);
        sViewsWithIds.put(R.id.txtTotalPaid, 20);
        sViewsWithIds.put(R.id.linearOrderData, 21);
        sViewsWithIds.put(R.id.txtOrderId, 22);
        sViewsWithIds.put(R.id.txtPlacedDate, 23);
        sViewsWithIds.put(R.id.txtDeliveryType, 24);
        sViewsWithIds.put(R.id.txtPaymentMode, 25);
        sViewsWithIds.put(R.id.txtDeliveryAddress, 26);
        sViewsWithIds.put(R.id.tvItemCollected, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts as -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the header, which onFieldChange knows
        // as local field 0. Slot 2 feeds linearBillDetails and slot 1 linearOrderDetails.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[3]
            , (CommonHeaderBinding) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[18]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[20]
            );
        // Makes this binding the header's container, so changes in the header come back through
        // onFieldChange.
        setContainedBinding(this.layoutOrderDetailsHeader);
        // These tags only served to find the views during mapBindings; clearing them leaves the
        // views' tags free for other use.
        this.linearBillDetails.setTag(null);
        this.linearOrderDetails.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately for a full
        // rebind to reach its views.
        layoutOrderDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's bits are non-zero or the header has work of its own.
        // The header is asked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailsHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailsHeader(CommonHeaderBinding LayoutOrderDetailsHeader, int fieldId) {
        // Only field id 0 from the header sets bit 0x1. Returning true tells ViewDataBinding to
        // schedule a rebind, while false leaves the change ignored.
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
            // Flags are cleared before the header runs, so a change reported during that run sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutOrderDetailsHeader);
    }

    /* flag mapping
        flag 0 (0x1L): LayoutOrderDetailsHeader
        flag 1 (0x2L): force rebind of everything
    flag mapping end*/
}
