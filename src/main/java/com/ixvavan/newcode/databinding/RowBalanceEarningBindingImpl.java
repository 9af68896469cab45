/*
 * Exposes the title, time and amount text views of one balance or earning row, plus the
 * LinearLayout root itself. The view tree is mapped once into a four-slot array, and the private
 * constructor passes all four slots to the parent. The root's tag is then replaced by a reference
 * to this binding. There is no data to bind, so the dirty flag is the only state, and
 * executeBindings just resets it.
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class RowBalanceEarningBindingImpl extends RowBalanceEarningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids take slots 1 to 3. Slot 0 is the root, which gives the size 4 used by the
        // constructor.
        sViewsWithIds.put(R.id.tvBalanceTitle, 1);
        sViewsWithIds.put(R.id.tvBalanceTime, 2);
        sViewsWithIds.put(R.id.tvBalanceAmount, 3);
    }

    public RowBalanceEarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowBalanceEarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is also a field of the parent here, so no separate root field is
        // kept. Its tag is cleared through that field below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.linearBalanceItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under this object's lock, so the check in hasPendingBindings and the clear in
        // executeBindings see the same value from any thread.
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
