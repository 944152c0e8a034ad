/*
 * Inflates or wraps the activity_main layout and exposes its bottom navigation bar, fragment host
 * and card container as typed fields, with the root ConstraintLayout also serving as container.
 * Both inflate overloads end in bind, which looks each child up once, so the fields never change
 * after construction.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbevo.vooop.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityMainBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final BottomNavigationView bottomNavigation;

   public final ConstraintLayout container;

   public final FragmentContainerView navHostFragment;

   public final NeumorphCardView navigationContainer;

   private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
         ConstraintLayout container, FragmentContainerView navHostFragment,
         NeumorphCardView navigationContainer) {
      this.rootView = rootView;
      this.bottomNavigation = bottomNavigation;
      this.container = container;
      this.navHostFragment = navHostFragment;
      this.navigationContainer = navigationContainer;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      // Without a parent, the root gets no layout params from a container and is not attached
      // anywhere.
      return inflate(inflater, null, false);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflating with attachToRoot false lets the parent supply layout params while the returned
      // view stays the layout's own root. When attachToParent is true, parent must be non-null
      // because addView is called on it.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityMainBinding bind(View rootView) {
      // Breaking out of the block leaves id set to the first view that was not found.
      int id;
      missingId: {
         id = R.id.bottom_navigation;
         BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
         if (bottomNavigation == null) {
            break missingId;
         }

         // The container field is the root itself, so it needs no lookup and cannot be missing.
         // The cast throws ClassCastException if the root is not a ConstraintLayout.
         ConstraintLayout container = (ConstraintLayout) rootView;

         id = R.id.nav_host_fragment;
         FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
         if (navHostFragment == null) {
            break missingId;
         }

         id = R.id.navigation_container;
         NeumorphCardView navigationContainer = ViewBindings.findChildViewById(rootView, id);
         if (navigationContainer == null) {
            break missingId;
         }

         return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, container,
             navHostFragment, navigationContainer);
      }
      // For example, if bottom_navigation is found but nav_host_fragment is not, id still holds
      // R.id.nav_host_fragment and the message names that entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }
}
