/*
 * Butter Knife view binding for ContactsAddMemberActivity. The constructor finds each required
 * view by id, assigns it to the activity's fields, and attaches debouncing click listeners to ok,
 * search, toolbar_all_img and cancel. All four listeners forward to onViewClicked. unbind undoes
 * this by clearing the fields and removing the listeners. It works once; a second call throws
 * IllegalStateException.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.wavesidebar.WaveSideBar;
import com.veldedor.ailinli.R;

public class ContactsAddMemberActivity_ViewBinding implements Unbinder {
  private ContactsAddMemberActivity target;

  private View okView;

  private View searchView;

  private View toolbarView;

  private View cancelView;

  @UiThread
  public ContactsAddMemberActivity_ViewBinding(ContactsAddMemberActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsAddMemberActivity_ViewBinding(final ContactsAddMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or has the
    // wrong type.
    target.list = Utils.findRequiredViewAsType(source, R.id.activity_member_list_rv, "field 'list'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.activity_member_list_sideBar, "field 'mSideBar'", WaveSideBar.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    // Kept so that unbind can detach this listener later.
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comy = Utils.findRequiredViewAsType(source, R.id.comy, "field 'comy'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", LinearLayout.class);
    // No field is bound for this view or cancel; each only gets a click listener, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAddMemberActivity target = this.target;
    // A null target means bindings were already cleared, so repeated unbinds fail instead of
    // touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mSideBar = null;
    target.ok = null;
    target.comy = null;
    target.count = null;
    target.select = null;
    target.input = null;
    target.search = null;
    target.search_input = null;

    // Listeners are removed so the views no longer hold the activity through target.
    okView.setOnClickListener(null);
    okView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
