/*
 * Gives typed access to the thirteen views of one order-request row, under a LinearLayout root.
 * These cover the id, date and earning texts, pickup icon, name and address, delivery address,
 * distance text, a status layout holding a SeekBar and reject image, and a bottom view. The public
 * constructor scans the tree once into a fourteen-slot array. The private one hands the thirteen
 * inner views to the parent and tags the root with this binding. No data is bound, so the single
 * dirty flag is the only state the methods share.
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class RowOrderRequestBindingImpl extends RowOrderRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen ids in slots 1 to 13 plus the root at 0 give the size 14. Each id must stay
        // unique, because a repeated put replaces the earlier slot number.
        sViewsWithIds.put(R.id.linearOrderRequest, 1);
        sViewsWithIds.put(R.id.tvOrderRequestId, 2);
        sViewsWithIds.put(R.id.tvOrderRequestDate, 3);
        sViewsWithIds.put(R.id.imgOrderRequestPickup, 4);
        sViewsWithIds.put(R.id.tvOrderRequestPickupName, 5);
        sViewsWithIds.put(R.id.tvOrderRequestPickupAddress, 6);
        sViewsWithIds.put(R.id.tvOrderRequestDeliveryAddress, 7);
        sViewsWithIds.put(R.id.tvOrderRequestEarning, 8);
        sViewsWithIds.put(R.id.tvOrderRequestKilometer, 9);
        sViewsWithIds.put(R.id.linearOrderRequestStatus, 10);
        sViewsWithIds.put(R.id.seekbarOrder, 11);
        sViewsWithIds.put(R.id.imgOrderRequestReject, 12);
        sViewsWithIds.put(R.id.viewOrderRequestBottom, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowOrderRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field exists, and its array is the only thing passed on to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowOrderRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, for example slot 4 (pickup image) and
        // slot 12 (reject image) come first, and the SeekBar is slot 11. A view of another type
        // under any of these ids throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag this method set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and value, but nothing is stored, so setting a variable has no
        // visible effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
