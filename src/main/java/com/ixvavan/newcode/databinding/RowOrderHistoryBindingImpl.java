/*
 * Gives typed access to one order-history row: a header text and header view, an item line with
 * icon, order id, payment and amount texts, and a further plain view, all under a LinearLayout
 * root. The public constructor maps the tree once into nine slots. The private one passes eight of
 * them to the parent in the parent's parameter order and keeps the root privately. No expressions
 * are bound, so invalidateAll and executeBindings only raise and clear one dirty flag.
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class RowOrderHistoryBindingImpl extends RowOrderHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight ids in slots 1 to 8 plus the root at 0 make the size 9.
        sViewsWithIds.put(R.id.viewHistoryItem, 1);
        sViewsWithIds.put(R.id.tvHistoryHeader, 2);
        sViewsWithIds.put(R.id.viewHistoryHeader, 3);
        sViewsWithIds.put(R.id.linearHistoryItem, 4);
        sViewsWithIds.put(R.id.imageHistoryIcon, 5);
        sViewsWithIds.put(R.id.tvHistoryOrderId, 6);
        sViewsWithIds.put(R.id.tvHistoryOrderPayment, 7);
        sViewsWithIds.put(R.id.tvHistoryOrderAmount, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two plain View casts (slots 3 and 1) accept any widget. The image, layout and text
        // casts throw ClassCastException if the layout uses another type under those ids.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the root is tagged, so the first rebind request finds the binding fully
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with a concurrent executeBindings
        // that resets it to 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
