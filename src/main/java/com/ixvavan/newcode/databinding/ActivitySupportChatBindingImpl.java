/*
 * Concrete binding for activity_support_chat that owns the nested common_header binding and keeps
 * it in step: invalidation, pending checks, the lifecycle owner and rebind passes are handled here
 * and then passed to the header. The constructor maps the view tree into eight slots using the
 * include and id tables, hands the slots to the parent constructor, registers the header as
 * contained and marks everything dirty. A change reported by the header sets bit 0 of mDirtyFlags,
 * and a full refresh sets bit 1.
 */
package com.ixvavan.newcode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavan.newcode.R;

public class ActivitySupportChatBindingImpl extends ActivitySupportChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included header, and 2 to 7 are the id views listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Include entry for the view in slot 0: its common_header child goes into slot 1 as a
        // binding rather than as a View.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.ixvavan.newcode.R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot; for example, R.id.edMessage maps to 5, so bindings[5] becomes
        // edMessage in the constructor.
        sViewsWithIds.put(R.id.progressSupportChat, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.recyclerSupportChat, 4);
        sViewsWithIds.put(R.id.edMessage, 5);
        sViewsWithIds.put(R.id.imageAttachImage, 6);
        sViewsWithIds.put(R.id.txtSend, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySupportChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySupportChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header is the one observed field, seen as index 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.ixvavan.newcode.databinding.CommonHeaderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutSupportChatHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit; it replaces any header bit, since the whole tree
                // is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so it is refreshed in the same pass.
        layoutSupportChatHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (layoutSupportChatHeader.hasPendingBindings()) {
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
        // Forwarded so that the header observes with the same owner as this binding.
        layoutSupportChatHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, the header, is the only observed field.
                return onChangeLayoutSupportChatHeader((com.ixvavan.newcode.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSupportChatHeader(com.ixvavan.newcode.databinding.CommonHeaderBinding LayoutSupportChatHeader, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the header dirty; any other id returns false and schedules
            // nothing.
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
            // Flags are cleared before the header runs, so a change that arrives during the header
            // pass sets a bit that the next pass will see.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's pending bindings as part of this pass.
        executeBindingsOn(layoutSupportChatHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutSupportChatHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
