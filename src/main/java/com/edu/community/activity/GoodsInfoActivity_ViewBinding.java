/*
 * Connects GoodsInfoActivity's fields to views under a given root view and sends seven views'
 * clicks to onViewClicked; unbind undoes both. The constructor looks up each id and casts the view
 * to the field's type. A missing id or a wrong type makes Utils throw, using the quoted
 * description in the message. The clickable views are also stored in private fields so unbind can
 * remove their listeners.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.edu.community.customview.StarBar;
import com.ms.banner.Banner;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null value to detect a second call.
   */
  private GoodsInfoActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the activity's fields have
   * been cleared.
   */
  private View favorableRateView;
  private View commentsView;
  private View backView;
  private View cartView;
  private View addCartView;
  private View buyView;
  private View collectionView;

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity activity) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    // Temporary variable reused for each clickable view between its lookup and the listener setup.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    target.textViewStock = Utils.findRequiredViewAsType(source, R.id.textViewStock, "field 'textViewStock'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewComments = Utils.findRequiredViewAsType(source, R.id.textViewComments, "field 'textViewComments'", TextView.class);
    // The lookup and the cast are separate steps so the uncast view can be stored and given a
    // listener after the field is assigned.
    view = Utils.findRequiredView(source, R.id.layoutFavorableRate, "field 'layoutFavorableRate' and method 'onViewClicked'");
    target.layoutFavorableRate = Utils.castView(view, R.id.layoutFavorableRate, "field 'layoutFavorableRate'", TextView.class);
    favorableRateView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same handler, which picks the action by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutComments, "field 'layoutComments' and method 'onViewClicked'");
    target.layoutComments = Utils.castView(view, R.id.layoutComments, "field 'layoutComments'", LinearLayout.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageViewPortrait = Utils.findRequiredViewAsType(source, R.id.imageView_portrait, "field 'imageViewPortrait'", CircleImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.textViewCommentBody = Utils.findRequiredViewAsType(source, R.id.textViewCommentBody, "field 'textViewCommentBody'", TextView.class);
    target.recyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.recyclerViewPicture, "field 'recyclerViewPicture'", RecyclerView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    target.textViewBody = Utils.findRequiredViewAsType(source, R.id.textViewBody, "field 'textViewBody'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No listener here; favourite clicks come through layoutCollection, which wraps this icon's
    // row.
    target.imageViewCollection = Utils.findRequiredViewAsType(source, R.id.imageViewCollection, "field 'imageViewCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewCart, "field 'imageViewCart' and method 'onViewClicked'");
    target.imageViewCart = Utils.castView(view, R.id.imageViewCart, "field 'imageViewCart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAddCart, "field 'buttonAddCart' and method 'onViewClicked'");
    target.buttonAddCart = Utils.castView(view, R.id.buttonAddCart, "field 'buttonAddCart'", Button.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBuy, "field 'buttonBuy' and method 'onViewClicked'");
    target.buttonBuy = Utils.castView(view, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a click listener.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutCollection, "field 'layoutCollection' and method 'onViewClicked'");
    target.layoutCollection = Utils.castView(view, R.id.layoutCollection, "field 'layoutCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable so it can be cleared at once and still be used below.
    GoodsInfoActivity target = this.target;
    // A second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to views that are being
    // destroyed.
    target.banner = null;
    target.textViewPrice1 = null;
    target.layoutPrice = null;
    target.textViewStock = null;
    target.textViewTitle = null;
    target.textViewComments = null;
    target.layoutFavorableRate = null;
    target.layoutComments = null;
    target.imageViewPortrait = null;
    target.textViewName = null;
    target.starBar = null;
    target.textViewCommentBody = null;
    target.recyclerViewPicture = null;
    target.layoutComment = null;
    target.textViewBody = null;
    target.scrollView = null;
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.imageViewCollection = null;
    target.imageViewCart = null;
    target.buttonAddCart = null;
    target.buttonBuy = null;
    target.layoutBottom = null;
    target.layoutCollection = null;

    // Removing each listener breaks the link from the view back to the target held by the
    // anonymous listener. Setting the stored view to null then releases the view itself.
    favorableRateView.setOnClickListener(null);
    favorableRateView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    backView.setOnClickListener(null);
    backView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
