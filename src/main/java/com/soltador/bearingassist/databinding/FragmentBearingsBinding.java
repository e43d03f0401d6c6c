/*
 * Inflates the bearings screen layout, or takes an already inflated tree, and resolves each
 * required child view by id into a typed final field. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so an instance exists only after every lookup has
 * succeeded. bind checks the ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. The no-recent-products child is kept as its
 * own nested binding rather than as a plain View.
 */
package com.soltador.bearingassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soltador.bearingassist.R;
import com.soltador.bearingassist.widget.SearchBar;

/**
 * Every field is final and set once by the constructor, so an instance never changes after bind
 * returns it.
 */
public final class FragmentBearingsBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, which casts it to CoordinatorLayout; a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonFilter;

  @NonNull
  public final FloatingActionButton buttonScan;

  @NonNull
  public final LinearLayout layoutAppliedFilters;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final FrameLayout layoutProgress;

  /**
   * A nested binding built from the included layout's root, not a View; reach views inside the
   * include through its own fields.
   */
  @NonNull
  public final IncludeBearingsNoRecentProductsBinding noRecentProductsInclude;

  @NonNull
  public final LinearLayout noResultsState;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView recentProducts;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final HorizontalScrollView scrollViewFilters;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchResultRecyclerview;

  @NonNull
  public final TextView textNoResultsBody;

  /**
   * Private so that bind, after checking all lookups, is the only way to build an instance.
   */
  private FragmentBearingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonFilter, @NonNull FloatingActionButton buttonScan,
      @NonNull LinearLayout layoutAppliedFilters, @NonNull LinearLayout layoutFilters,
      @NonNull FrameLayout layoutProgress,
      @NonNull IncludeBearingsNoRecentProductsBinding noRecentProductsInclude,
      @NonNull LinearLayout noResultsState, @NonNull ProgressBar progressCircular,
      @NonNull TextView recentProducts, @NonNull NestedScrollView scrollViewContent,
      @NonNull HorizontalScrollView scrollViewFilters, @NonNull SearchBar searchBar,
      @NonNull RecyclerView searchResultRecyclerview, @NonNull TextView textNoResultsBody) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonScan = buttonScan;
    this.layoutAppliedFilters = layoutAppliedFilters;
    this.layoutFilters = layoutFilters;
    this.layoutProgress = layoutProgress;
    this.noRecentProductsInclude = noRecentProductsInclude;
    this.noResultsState = noResultsState;
    this.progressCircular = progressCircular;
    this.recentProducts = recentProducts;
    this.scrollViewContent = scrollViewContent;
    this.scrollViewFilters = scrollViewFilters;
    this.searchBar = searchBar;
    this.searchResultRecyclerview = searchResultRecyclerview;
    this.textNoResultsBody = textNoResultsBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout params from the XML; use the
   * three-argument form when a container is known.
   */
  @NonNull
  public static FragmentBearingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by addView.
   */
  @NonNull
  public static FragmentBearingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bearings, parent, false);
    // Adding by hand after inflation keeps root, not the container, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout holding all the required ids, not only one
   * made by inflate.
   */
  @NonNull
  public static FragmentBearingsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on a break, it holds the first id not found; if
    // button_filter and button_scan exist but layout_applied_filters does not, id ends as
    // R.id.layout_applied_filters.
    int id;
    // Labeled block: a failed lookup breaks to the throw below, and full success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.button_filter;
      MaterialButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_scan;
      FloatingActionButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.layout_applied_filters;
      LinearLayout layoutAppliedFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedFilters == null) {
        break missingId;
      }

      id = R.id.layout_filters;
      LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilters == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.no_recent_products_include;
      View noRecentProductsInclude = ViewBindings.findChildViewById(rootView, id);
      if (noRecentProductsInclude == null) {
        break missingId;
      }
      // Nothing catches an exception thrown while binding the include; it leaves this method as is
      // and is not turned into the missing-id error below.
      IncludeBearingsNoRecentProductsBinding binding_noRecentProductsInclude = IncludeBearingsNoRecentProductsBinding.bind(noRecentProductsInclude);

      id = R.id.no_results_state;
      LinearLayout noResultsState = ViewBindings.findChildViewById(rootView, id);
      if (noResultsState == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recent_products;
      TextView recentProducts = ViewBindings.findChildViewById(rootView, id);
      if (recentProducts == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.scroll_view_filters;
      HorizontalScrollView scrollViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFilters == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_result_recyclerview;
      RecyclerView searchResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.text_no_results_body;
      TextView textNoResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (textNoResultsBody == null) {
        break missingId;
      }

      return new FragmentBearingsBinding((CoordinatorLayout) rootView, buttonFilter, buttonScan,
          layoutAppliedFilters, layoutFilters, layoutProgress, binding_noRecentProductsInclude,
          noResultsState, progressCircular, recentProducts, scrollViewContent, scrollViewFilters,
          searchBar, searchResultRecyclerview, textNoResultsBody);
    }
    // Turns the numeric id into its resource name in package:type/entry form; getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a mismatch between layout and binding reaches the caller of bind or
    // inflate as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
