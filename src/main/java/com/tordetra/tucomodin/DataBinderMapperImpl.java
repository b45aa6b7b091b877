/*
 * Maps views to data binding objects for the two header layouts. A static table turns layout
 * resource ids into the local codes 1 and 2. getDataBinder checks the view's tag against the
 * expected layout tag, maps the child views, builds the binding, stores it on the view and
 * requests a first rebind. collectDependencies chains the library's base adapters mapper.
 */
package com.tordetra.tucomodin;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import com.tordetra.tucomodin.databinding.HeaderNavbarBindingImpl;
import com.tordetra.tucomodin.databinding.HeaderNavigationBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
   private static final int LAYOUT_HEADERNAVBAR = 1;
   private static final int LAYOUT_HEADERNAVIGATION = 2;
   /**
    * Keys are layout resource ids. A key that is not present reads as 0, which getDataBinder
    * treats as no match.
    */
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_navbar, LAYOUT_HEADERNAVBAR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_navigation, LAYOUT_HEADERNAVIGATION);
   }

   @Override
   public final List collectDependencies() {
      ArrayList list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(View view) {
      // The key is always header_navbar, which maps to LAYOUT_HEADERNAVBAR.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.header_navbar);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if (localizedLayoutId == LAYOUT_HEADERNAVBAR) {
            // The tag must match the header_navbar layout tag exactly; any other tag value throws.
            if (!"layout/header_navbar_0".equals(tag)) {
               String message = "The tag for header_navbar is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            Object[] bindings = new Object[2];
            // Fills bindings from the view tree. Index 0 is the root layout and index 1 is the
            // title TextView handed to the binding.
            ViewDataBinding.mapBindings(view, bindings, HeaderNavbarBindingImpl.viewsWithIds, true);
            TextView titleView = (TextView) bindings[1];
            HeaderNavbarBindingImpl binding = new HeaderNavbarBindingImpl(view, titleView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Raw id is the data binding tag key
            view.setTag(R.id.dataBinding, binding);
            // The flag write is made under the binding's own lock, before requestRebind schedules
            // the first binding pass.
            synchronized (binding) {
               binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
         }

         if (localizedLayoutId == LAYOUT_HEADERNAVIGATION) {
            if (!"layout/header_navigation_0".equals(tag)) {
               String message = "The tag for header_navigation is invalid. Received: " + tag;
               throw new IllegalArgumentException(message);
            }

            Object[] bindings = new Object[3];
            ViewDataBinding.mapBindings(view, bindings, HeaderNavigationBindingImpl.viewsWithIds, true);
            HeaderNavigationBindingImpl binding = new HeaderNavigationBindingImpl(view);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
               binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
         }
      }

      return null;
   }
}
