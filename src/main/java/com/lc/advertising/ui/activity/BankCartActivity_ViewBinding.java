/*
 * Binds BankCartActivity's title bar, list and delete button, and forwards debounced clicks on the
 * add_tianjia view to the activity's no-argument onClick(). unbind() clears those three fields and
 * the listener, and throws if called a second time.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lc.advertising.R;

public class BankCartActivity_ViewBinding implements Unbinder {
  private BankCartActivity target;

  /**
   * Kept only so unbind() can detach the listener, since the add view has no activity field.
   */
  private View addTianjiaView;

  public BankCartActivity_ViewBinding(BankCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCartActivity_ViewBinding(final BankCartActivity target, View source) {
    this.target = target;

    View view;
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'titleTop'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    // Looked up as a plain View because only its click is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.add_tianjia, "method 'onClick'");
    addTianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTop = null;
    target.recyclerview = null;
    target.delete = null;

    addTianjiaView.setOnClickListener(null);
    addTianjiaView = null;
  }
}
