/*
 * Concrete binding for fragment_video: it finds the layout's views by id and hands them to
 * FragmentVideoBinding. The static sViewsWithIds table gives each view id a slot in the array that
 * mapBindings builds. The private constructor casts those slots into the parent's fields. The
 * layout has no variables or expressions, so the dirty flag only records that a rebind was
 * requested. invalidateAll sets a bit and requests a pass, and executeBindings clears the flag
 * without touching any view.
 */
package com.seltetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    /**
     * There are no included layouts, so nothing is handed to mapBindings for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 24 because slot 0 is the root FrameLayout, which is why mapBindings
        // is sized 25. A new view needs a new slot here, a larger size in the public constructor
        // and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.btnPlay, 3);
        sViewsWithIds.put(R.id.bleBg, 4);
        sViewsWithIds.put(R.id.bleLayout, 5);
        sViewsWithIds.put(R.id.clDistance, 6);
        sViewsWithIds.put(R.id.imDis, 7);
        sViewsWithIds.put(R.id.tvDistance, 8);
        sViewsWithIds.put(R.id.imCal, 9);
        sViewsWithIds.put(R.id.tvCalories, 10);
        sViewsWithIds.put(R.id.imTime, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.clHeart, 13);
        sViewsWithIds.put(R.id.imHeart, 14);
        sViewsWithIds.put(R.id.tvHeart, 15);
        sViewsWithIds.put(R.id.btnShowBleView, 16);
        sViewsWithIds.put(R.id.btnHideBleView, 17);
        sViewsWithIds.put(R.id.fullscreen_content_controls_bottom, 18);
        sViewsWithIds.put(R.id.seekBarSound, 19);
        sViewsWithIds.put(R.id.contentLayout, 20);
        sViewsWithIds.put(R.id.btnSound, 21);
        sViewsWithIds.put(R.id.tvDuration, 22);
        sViewsWithIds.put(R.id.seekBar, 23);
        sViewsWithIds.put(R.id.btn_close, 24);
    }
    /**
     * The root FrameLayout from slot 0. It has no public field in the parent class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 25-element array, putting each
        // view whose id appears in sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's alphabetical parameter order rather than slot order. For
        // example, bleBg is slot 4 and videoView is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain view tag on the root that mapBindings used to recognise it.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so a later bind on the same view returns this instance
        // instead of a new one.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it marks a full refresh because there are
                // no variable bits.
                mDirtyFlags = 0x1L;
        }
        // Asks the runtime to run executeBindings later. That pass is what clears the bit set
        // above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variable field, so the id and value are not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
