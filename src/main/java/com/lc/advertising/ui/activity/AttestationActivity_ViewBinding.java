/*
 * Binds the views of an AttestationActivity layout into the activity's fields and sends clicks on
 * twelve of them to the activity's single onClick(View) handler. The constructor looks up each
 * view by id under the source view and casts it to the field's type. For each clickable view it
 * also keeps the raw View in a private field, so the listener can be detached later. unbind()
 * reverses all of this once: it nulls every bound activity field, removes each stored click
 * listener and drops the stored views. A second call throws, because the first call clears the
 * target reference.
 */
package com.lc.advertising.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.advertising.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which also marks the binding
   * as spent.
   */
  private AttestationActivity target;

  /**
   * Raw views that received click listeners, kept only so unbind() can clear those listeners after
   * the activity's own fields have been nulled.
   */
  private View imgPapersFrontView;
  private View imgPapersBackView;
  private View imgXingView;
  private View imgDriverView;
  private View imgWorkView;
  private View imgVehicleView;
  private View tvDriverView;
  private View tvWorkView;
  private View tvVehicleView;
  private View tvXingView;
  private View tvXieYiView;
  private View loginCommitView;

  /**
   * Searches the whole window from the decor view down, so the activity's content view must
   * already be set.
   */
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails here with an
   * exception that carries the quoted field description, rather than leaving a null field.
   */
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, from lookup through cast to listener
    // registration.
    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCarnum = Utils.findRequiredViewAsType(source, R.id.et_carnum, "field 'etCarnum'", EditText.class);
    target.etCardata = Utils.findRequiredViewAsType(source, R.id.et_cardata, "field 'etCardata'", EditText.class);
    // Clickable views take two steps, a plain lookup and then a cast, because the same untyped
    // View is also stored for unbind().
    view = Utils.findRequiredView(source, R.id.img_papers_front, "field 'imgPapersFront' and method 'onClick'");
    target.imgPapersFront = Utils.castView(view, R.id.img_papers_front, "field 'imgPapersFront'", ImageView.class);
    imgPapersFrontView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // target.onClick once; the activity tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_papers_back, "field 'imgPapersBack' and method 'onClick'");
    target.imgPapersBack = Utils.castView(view, R.id.img_papers_back, "field 'imgPapersBack'", ImageView.class);
    imgPapersBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // checkTongyi, tvCity, agreeLin, spDaili and rlBack are bound without listeners, so taps on
    // them are not forwarded to onClick.
    target.checkTongyi = Utils.findRequiredViewAsType(source, R.id.check_tongyi, "field 'checkTongyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_xing, "field 'imgXing' and method 'onClick'");
    target.imgXing = Utils.castView(view, R.id.img_xing, "field 'imgXing'", ImageView.class);
    imgXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driver, "field 'imgDriver' and method 'onClick'");
    target.imgDriver = Utils.castView(view, R.id.img_driver, "field 'imgDriver'", ImageView.class);
    imgDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_work, "field 'imgWork' and method 'onClick'");
    target.imgWork = Utils.castView(view, R.id.img_work, "field 'imgWork'", ImageView.class);
    imgWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vehicle, "field 'imgVehicle' and method 'onClick'");
    target.imgVehicle = Utils.castView(view, R.id.img_vehicle, "field 'imgVehicle'", ImageView.class);
    imgVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onClick'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    tvDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field type here is Button, so the layout's tv_city view must be a Button or a subclass
    // of it, or this cast throws.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "field 'tvVehicle' and method 'onClick'");
    target.tvVehicle = Utils.castView(view, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    tvVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xing, "field 'tvXing' and method 'onClick'");
    target.tvXing = Utils.castView(view, R.id.tv_xing, "field 'tvXing'", TextView.class);
    tvXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieYi' and method 'onClick'");
    target.tvXieYi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieYi'", TextView.class);
    tvXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button shares the same onClick as the image and text views, so the activity has
    // to branch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'loginCommit' and method 'onClick'");
    target.loginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'loginCommit'", Button.class);
    loginCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreeLin = Utils.findRequiredViewAsType(source, R.id.agree_lin, "field 'agreeLin'", LinearLayout.class);
    // spDaili is bound from the id tv_daili, and that view must be a Spinner in the layout.
    target.spDaili = Utils.findRequiredViewAsType(source, R.id.tv_daili, "field 'spDaili'", Spinner.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the fields can still be cleared after this.target is
    // reset.
    AttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.etUsername = null;
    target.etCarnum = null;
    target.etCardata = null;
    target.imgPapersFront = null;
    target.imgPapersBack = null;
    target.checkTongyi = null;
    target.imgXing = null;
    target.imgDriver = null;
    target.imgWork = null;
    target.imgVehicle = null;
    target.tvDriver = null;
    target.tvWork = null;
    target.tvCity = null;
    target.tvVehicle = null;
    target.tvXing = null;
    target.tvXieYi = null;
    target.loginCommit = null;
    target.agreeLin = null;
    target.spDaili = null;
    target.rlBack = null;

    // Each anonymous listener captured target, so removing it drops the view's reference back to
    // the activity.
    imgPapersFrontView.setOnClickListener(null);
    imgPapersFrontView = null;
    imgPapersBackView.setOnClickListener(null);
    imgPapersBackView = null;
    imgXingView.setOnClickListener(null);
    imgXingView = null;
    imgDriverView.setOnClickListener(null);
    imgDriverView = null;
    imgWorkView.setOnClickListener(null);
    imgWorkView = null;
    imgVehicleView.setOnClickListener(null);
    imgVehicleView = null;
    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvVehicleView.setOnClickListener(null);
    tvVehicleView = null;
    tvXingView.setOnClickListener(null);
    tvXingView = null;
    tvXieYiView.setOnClickListener(null);
    tvXieYiView = null;
    loginCommitView.setOnClickListener(null);
    loginCommitView = null;
  }
}
