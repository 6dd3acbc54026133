package com.veldedor.ailinli.notice.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class EmptyActivity_ViewBinding implements Unbinder
{
  private EmptyActivity target;
  
  private View sourceView;
  
  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    EmptyActivity emptyActivity = this.target;
    if (emptyActivity != null)
    {
      this.target = null;
      emptyActivity.mToolbarAllImg = null;
      emptyActivity.mToolbarAllTitle = null;
      emptyActivity.layout_empty_msg = null;
      emptyActivity.layout_empty_img = null;
      this.sourceView.setOnClickListener(null);
      this.sourceView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public EmptyActivity_ViewBinding(final EmptyActivity target, View source)
  {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    this.sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.onViewClicked();
        }
      });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.layout_empty_msg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'layout_empty_msg'", TextView.class);
    target.layout_empty_img = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'layout_empty_img'", ImageView.class);
  }
}
